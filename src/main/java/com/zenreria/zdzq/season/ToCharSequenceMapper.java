/*
 * Kotlin one-argument function object that turns each string into a CharSequence for joinToString;
 * SeasonInfo reuses its single instance.
 */
package com.zenreria.zdzq.season;

final class ToCharSequenceMapper extends kotlin.jvm.internal.Lambda<CharSequence> implements kotlin.jvm.functions.Function1<String, CharSequence> {
    public static final ToCharSequenceMapper instance = new ToCharSequenceMapper();

    ToCharSequenceMapper() {
        // The 1 declares the lambda's arity.
        super(1);
    }

    @Override
    public final CharSequence invoke(String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // String.valueOf on a non-null String returns that same string.
        return String.valueOf(it);
    }
}
