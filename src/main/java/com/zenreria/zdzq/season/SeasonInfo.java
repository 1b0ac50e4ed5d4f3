/*
 * Supplies season-themed display data: a random five-element label with its drawable, a season
 * record chosen from the device's current month or looked up by name, and a random daily-luck
 * sentence. The singleton holds no state; every call builds fresh lists, and the random calls draw
 * from Kotlin's shared default generator. currentSeason and findSeason construct identical season
 * records, so the text, drawable and term lists must be edited in both places to stay consistent.
 */
package com.zenreria.zdzq.season;

import com.rpcdolmaem.ajyxsrvo.qboscjvize.R;

import kotlin.random.Random;

import java.util.Calendar;
import java.util.List;

public final class SeasonInfo {
    /**
     * Single shared instance; the private constructor keeps callers on it.
     */
    public static final SeasonInfo instance = new SeasonInfo();

    private SeasonInfo() {
    }
    /**
     * Picks one index and uses it in both lists, so the label and the drawable stay paired only
     * while the two lists keep the same length and order.
     */
    public final ColorAndBg randomWuxing() {
        List<String> wuxingList = kotlin.collections.CollectionsKt.listOf(new String[]{"金", "木", "水", "火", "土"});
        List<Integer> wuxingBgList = kotlin.collections.CollectionsKt.listOf(new Integer[]{R.mipmap.wuxing_jin, R.mipmap.wuxing_mu, R.mipmap.wuxing_shui, R.mipmap.wuxing_huo, R.mipmap.wuxing_tu});
        Random.Default random = Random.Default;
        // The upper bound is exclusive, so 5 yields indexes 0 through 4, one for each of the five
        // entries.
        int winInt = random.nextInt(0, 5);
        return new ColorAndBg(wuxingList.get(winInt), wuxingBgList.get(winInt).intValue());
    }
    /**
     * Maps the current month to a season record by three-month blocks: 3 to 5, 6 to 8, 9 to 11,
     * and everything else (12, 1, 2) as the last case.
     */
    public final SeasonData currentSeason() {
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; the value follows the default
        // time zone and locale.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        List<kotlin.Pair<String, String>> springSolarTerms = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair<>("立春", "春回大地，万物复苏"), new kotlin.Pair<>("雨水", "春雨滋润，生机勃勃"), new kotlin.Pair<>("惊蛰", "春雷响动，蛰虫惊醒"), new kotlin.Pair<>("春分", "昼夜平分，春意盎然"), new kotlin.Pair<>("清明", "清明时节，踏青祭祖"), new kotlin.Pair<>("谷雨", "谷雨润物，春耕农忙")});
        List<kotlin.Pair<String, String>> summerSolarTerms = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair<>("立夏", "夏日初至，万物繁茂"), new kotlin.Pair<>("小满", "麦粒渐满，夏熟将至"), new kotlin.Pair<>("芒种", "芒种时节，播种希望"), new kotlin.Pair<>("夏至", "夏至阳至，白昼最长"), new kotlin.Pair<>("小暑", "小暑炎炎，盛夏开始"), new kotlin.Pair<>("大暑", "大暑酷热，防暑降温")});
        List<kotlin.Pair<String, String>> autumnSolarTerms = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair<>("立秋", "秋意渐浓，凉风至"), new kotlin.Pair<>("处暑", "处暑过，暑气止"), new kotlin.Pair<>("白露", "白露为霜，秋风凉"), new kotlin.Pair<>("秋分", "秋分时节，昼夜均"), new kotlin.Pair<>("寒露", "寒露至，寒气生"), new kotlin.Pair<>("霜降", "霜降后，秋意浓")});
        List<kotlin.Pair<String, String>> winterSolarTerms = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair<>("立冬", "冬寒初至，万物藏"), new kotlin.Pair<>("小雪", "小雪飘，地始冻"), new kotlin.Pair<>("大雪", "大雪封河，寒冬始"), new kotlin.Pair<>("冬至", "冬至阳生，春又来"), new kotlin.Pair<>("小寒", "小寒大寒，冷成冰团"), new kotlin.Pair<>("大寒", "大寒至，岁末寒")});
        // Each test is negated, so a branch is entered when the month lies outside a block. For
        // April (4) the outer test is false and the final alternative, the spring record, is
        // returned; for January (1) all three tests are true, so the innermost first choice, the
        // winter record, is returned.
        return (3 > currentMonth || 5 < currentMonth) ? (6 > currentMonth || 8 < currentMonth) ? (9 > currentMonth || 11 < currentMonth) ? new SeasonData("冬", R.mipmap.dong_bg, "冬日暖阳下，千山鸟飞绝，万径人踪灭", winterSolarTerms, kotlin.collections.CollectionsKt.listOf(new String[]{"春", "夏", "秋"})) : new SeasonData("秋", R.mipmap.qiu_bg, "秋意渐浓时，秋水共长天一色，落霞与孤鹜齐飞", autumnSolarTerms, kotlin.collections.CollectionsKt.listOf(new String[]{"春", "夏", "冬"})) : new SeasonData("夏", R.mipmap.xia_bg, "炎炎夏日长，绿树阴浓夏日长，楼台倒影入池塘", summerSolarTerms, kotlin.collections.CollectionsKt.listOf(new String[]{"春", "秋", "冬"})) : new SeasonData("春", R.mipmap.chun_bg, "万物自由季，采撷春景入春装穿春衫，踏春山", springSolarTerms, kotlin.collections.CollectionsKt.listOf(new String[]{"夏", "秋", "冬"}));
    }

    /**
     * Returns the record for a one-character season name; a null name fails the Kotlin null check,
     * and any other unmatched string throws IllegalArgumentException.
     */
    public final SeasonData findSeason(String seasonName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seasonName, "seasonName");
        List<kotlin.Pair<String, String>> springSolarTerms = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair<>("立春", "春回大地，万物复苏"), new kotlin.Pair<>("雨水", "春雨滋润，生机勃勃"), new kotlin.Pair<>("惊蛰", "春雷响动，蛰虫惊醒"), new kotlin.Pair<>("春分", "昼夜平分，春意盎然"), new kotlin.Pair<>("清明", "清明时节，踏青祭祖"), new kotlin.Pair<>("谷雨", "谷雨润物，春耕农忙")});
        List<kotlin.Pair<String, String>> summerSolarTerms = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair<>("立夏", "夏日初至，万物繁茂"), new kotlin.Pair<>("小满", "麦粒渐满，夏熟将至"), new kotlin.Pair<>("芒种", "芒种时节，播种希望"), new kotlin.Pair<>("夏至", "夏至阳至，白昼最长"), new kotlin.Pair<>("小暑", "小暑炎炎，盛夏开始"), new kotlin.Pair<>("大暑", "大暑酷热，防暑降温")});
        List<kotlin.Pair<String, String>> autumnSolarTerms = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair<>("立秋", "秋意渐浓，凉风至"), new kotlin.Pair<>("处暑", "处暑过，暑气止"), new kotlin.Pair<>("白露", "白露为霜，秋风凉"), new kotlin.Pair<>("秋分", "秋分时节，昼夜均"), new kotlin.Pair<>("寒露", "寒露至，寒气生"), new kotlin.Pair<>("霜降", "霜降后，秋意浓")});
        List<kotlin.Pair<String, String>> winterSolarTerms = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair<>("立冬", "冬寒初至，万物藏"), new kotlin.Pair<>("小雪", "小雪飘，地始冻"), new kotlin.Pair<>("大雪", "大雪封河，寒冬始"), new kotlin.Pair<>("冬至", "冬至阳生，春又来"), new kotlin.Pair<>("小寒", "小寒大寒，冷成冰团"), new kotlin.Pair<>("大寒", "大寒至，岁末寒")});
        // Switches on the string hash first and then confirms with equals, so a different string
        // that shares a hash falls through to break and reaches the exception below.
        switch (seasonName.hashCode()) {
            case 22799:
                if (seasonName.equals("夏")) {
                    return new SeasonData("夏", R.mipmap.xia_bg, "炎炎夏日长，绿树阴浓夏日长，楼台倒影入池塘", summerSolarTerms, kotlin.collections.CollectionsKt.listOf(new String[]{"春", "秋", "冬"}));
                }
                break;
            case 20908:
                if (seasonName.equals("冬")) {
                    return new SeasonData("冬", R.mipmap.dong_bg, "冬日暖阳下，千山鸟飞绝，万径人踪灭", winterSolarTerms, kotlin.collections.CollectionsKt.listOf(new String[]{"春", "夏", "秋"}));
                }
                break;
            case 26149:
                if (seasonName.equals("春")) {
                    return new SeasonData("春", R.mipmap.chun_bg, "万物自由季，采撷春景入春装穿春衫，踏春山", springSolarTerms, kotlin.collections.CollectionsKt.listOf(new String[]{"夏", "秋", "冬"}));
                }
                break;
            case 31179:
                if (seasonName.equals("秋")) {
                    return new SeasonData("秋", R.mipmap.qiu_bg, "秋意渐浓时，秋水共长天一色，落霞与孤鹜齐飞", autumnSolarTerms, kotlin.collections.CollectionsKt.listOf(new String[]{"春", "夏", "冬"}));
                }
                break;
        }
        // Reached whenever no case both matched the hash and passed equals.
        throw new IllegalArgumentException("未知的季节名称");
    }

    /**
     * Immutable pair of a five-element label and a drawable resource id, compared by value.
     */
    public static final class ColorAndBg {
        private final int bg;
        private final String color;

        public ColorAndBg(String color, int bg) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "color");
            this.color = color;
            this.bg = bg;
        }

        public final int getBg() {
            return this.bg;
        }

        public final String getColor() {
            return this.color;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ColorAndBg) {
                    ColorAndBg colorAndBg = (ColorAndBg) obj;
                    // Equal only when both the label and the resource id match.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.color, colorAndBg.color) || this.bg != colorAndBg.bg) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.color;
            // Combines the same two fields that equals compares, so equal instances hash alike; a
            // label hash h and an id b give h*31+b.
            return ((str != null ? str.hashCode() : 0) * 31) + this.bg;
        }

        @Override
        public String toString() {
            return "ColorAndBg(color=" + this.color + ", bg=" + this.bg + ")";
        }
    }

    /**
     * Immutable season record holding a name, a background drawable id, description text, solar
     * terms and the names of the other seasons, compared by value.
     */
    public static final class SeasonData {
        private final int bg;
        private final String name;
        /**
         * Names of the seasons other than this one; both builders above supply three.
         */
        private final List<String> otherSeasons;
        /**
         * Each pair holds a term name first and its short phrase second; both builders above
         * supply six per season.
         */
        private final List<kotlin.Pair<String, String>> solarTerms;
        private final String text;

        public SeasonData(String name, int bg, String text, List<kotlin.Pair<String, String>> solarTerms, List<String> otherSeasons) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(solarTerms, "solarTerms");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otherSeasons, "otherSeasons");
            this.name = name;
            this.bg = bg;
            this.text = text;
            this.solarTerms = solarTerms;
            this.otherSeasons = otherSeasons;
        }

        public final int getBg() {
            return this.bg;
        }

        public final String getName() {
            return this.name;
        }

        public final List<String> getOtherSeasons() {
            return this.otherSeasons;
        }

        public final List<kotlin.Pair<String, String>> getSolarTerms() {
            return this.solarTerms;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SeasonData) {
                    SeasonData seasonData = (SeasonData) obj;
                    // Compares all five fields; the lists are compared through their own equals,
                    // so element order matters.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, seasonData.name) || this.bg != seasonData.bg || !kotlin.jvm.internal.Intrinsics.areEqual(this.text, seasonData.text) || !kotlin.jvm.internal.Intrinsics.areEqual(this.solarTerms, seasonData.solarTerms) || !kotlin.jvm.internal.Intrinsics.areEqual(this.otherSeasons, seasonData.otherSeasons)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.name;
            int i = 0;
            String textValue = this.text;
            // Folds the fields in declaration order with multiplier 31, using the same fields that
            // equals checks so equal records hash alike.
            int hashCode = (((((str != null ? str.hashCode() : 0) * 31) + this.bg) * 31) + (textValue != null ? textValue.hashCode() : 0)) * 31;
            List<kotlin.Pair<String, String>> list = this.solarTerms;
            int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            List<String> list2 = this.otherSeasons;
            if (list2 != null) {
                i = list2.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            return "SeasonData(name=" + this.name + ", bg=" + this.bg + ", text=" + this.text + ", solarTerms=" + this.solarTerms + ", otherSeasons=" + this.otherSeasons + ")";
        }
    }

    /**
     * Builds one sentence: three or four distinct colours, then one phrase and one outcome, each
     * drawn at random.
     */
    public final String dailyLuck() {
        List<String> goodColors = kotlin.collections.CollectionsKt.listOf(new String[]{"白色", "乳白色", "银色", "金色", "蓝色", "绿色", "红色", "黄色", "紫色", "橙色", "粉色", "棕色", "灰色", "黑色", "青色", "翠绿色", "宝蓝色", "珊瑚色"});
        List<String> goodThings = kotlin.collections.CollectionsKt.listOf(new String[]{"办事易成", "轻松愉快", "心情舒畅", "运势上升", "事半功倍", "财源广进"});
        List<String> goodPhrases = kotlin.collections.CollectionsKt.listOf(new String[]{"相生助运", "和谐相融", "能量充沛", "吉祥如意", "智慧增长", "健康长寿"});
        Random.Default random = Random.Default;
        // The upper bound is exclusive, so this yields 3 or 4.
        int colorCount = random.nextInt(3, 5);
        // Shuffling before take gives distinct colours, since the list has no duplicates. A limit
        // of -1 means no truncation, so the "..." marker is never added; entries are joined with
        // the Chinese enumeration comma and no prefix or suffix.
        String str = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.shuffled(goodColors), colorCount), "、", "", "", -1, "...", ToCharSequenceMapper.instance);
        // The outcome is drawn before the phrase but is placed after it in the sentence.
        String goodThing = kotlin.collections.CollectionsKt.random(goodThings, random);
        return "今日大吉色：" + str + "，" + kotlin.collections.CollectionsKt.random(goodPhrases, random) + "，" + goodThing + "。";
    }

}
