package com.zenreria.zdzq.season;

final class ToCharSequenceMapper extends f.c0.d.k<CharSequence> implements f.c0.c.l<String, CharSequence> {
    public static final ToCharSequenceMapper instance = new ToCharSequenceMapper();

    ToCharSequenceMapper() {
        super(1);
    }

    /**
     * Returns the element's own text, so each color appears unchanged in the joined list.
     */
    @Override
    public final CharSequence invoke(String it) {
        f.c0.d.j.e(it, "it");
        return String.valueOf(it);
    }
}
