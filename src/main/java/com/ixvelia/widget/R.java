package com.ixvelia.widget;

public final class R {
    private R() {}

    public static final class attr {
        public static final int gv_currentValue = 2130903570;
        public static final int gv_gradationGap = 2130903571;
        public static final int gv_gradationNumberGap = 2130903572;
        public static final int gv_gradationUnit = 2130903573;
        public static final int gv_indicatorLineLen = 2130903574;
        public static final int gv_longGradationLen = 2130903575;
        public static final int gv_longLineWidth = 2130903576;
        public static final int gv_maxValue = 2130903577;
        public static final int gv_minValue = 2130903578;
        public static final int gv_numberPerCount = 2130903579;
        public static final int gv_shortGradationLen = 2130903580;
        public static final int gv_shortLineWidth = 2130903581;
        public static final int msrv_balanceGap = 2130903875;
        public static final int msrv_balanceText = 2130903876;
        public static final int msrv_balanceTextSize = 2130903877;
        public static final int msrv_balanceValue = 2130903878;
        public static final int msrv_currentValue = 2130903879;
        public static final int msrv_gradationHeight = 2130903880;
        public static final int msrv_gradationLongLen = 2130903881;
        public static final int msrv_gradationLongWidth = 2130903882;
        public static final int msrv_gradationShortLen = 2130903883;
        public static final int msrv_gradationShortWidth = 2130903884;
        public static final int msrv_gradationTextSize = 2130903885;
        public static final int msrv_gradationValueGap = 2130903886;
        public static final int msrv_maxValue = 2130903887;
        public static final int msrv_unitGap = 2130903888;
        public static final int msrv_valuePerCount = 2130903889;
        public static final int msrv_valueUnit = 2130903890;
        public static final int trv_currentTime = 2130904313;
        public static final int trv_gradationTextColor = 2130904314;
        public static final int trv_gradationTextGap = 2130904315;
        public static final int trv_gradationTextSize = 2130904316;
        public static final int trv_gradationWidth = 2130904317;
        public static final int trv_hourLen = 2130904318;
        public static final int trv_indicatorTriangleSideLen = 2130904319;
        public static final int trv_minuteLen = 2130904320;
        public static final int trv_partColor = 2130904321;
        public static final int trv_partHeight = 2130904322;
        public static final int trv_secondLen = 2130904323;
        public static final int zjun_bgColor = 2130904363;
        public static final int zjun_gradationColor = 2130904364;
        public static final int zjun_indicatorLineColor = 2130904365;
        public static final int zjun_indicatorLineWidth = 2130904366;
        public static final int zjun_textColor = 2130904367;
        public static final int zjun_textSize = 2130904368;

        private attr() {}
    }

    public static final class color {
        public static final int test = 2131034772;

        private color() {}
    }

    public static final class string {
        public static final int app_name = 2131755087;
        public static final int balance_text = 2131755090;

        private string() {}
    }

    public static final class styleable {
        public static final int[] MoneySelectRuleView = new int[]{2130903875, 2130903876, 2130903877, 2130903878, 2130903879, 2130903880, 2130903881, 2130903882, 2130903883, 2130903884, 2130903885, 2130903886, 2130903887, 2130903888, 2130903889, 2130903890, 2130904363, 2130904364, 2130904365, 2130904367};
        public static final int MoneySelectRuleView_msrv_balanceGap = 0;
        public static final int MoneySelectRuleView_msrv_balanceText = 1;
        public static final int MoneySelectRuleView_msrv_balanceTextSize = 2;
        public static final int MoneySelectRuleView_msrv_balanceValue = 3;
        public static final int MoneySelectRuleView_msrv_currentValue = 4;
        public static final int MoneySelectRuleView_msrv_gradationHeight = 5;
        public static final int MoneySelectRuleView_msrv_gradationLongLen = 6;
        public static final int MoneySelectRuleView_msrv_gradationLongWidth = 7;
        public static final int MoneySelectRuleView_msrv_gradationShortLen = 8;
        public static final int MoneySelectRuleView_msrv_gradationShortWidth = 9;
        public static final int MoneySelectRuleView_msrv_gradationTextSize = 10;
        public static final int MoneySelectRuleView_msrv_gradationValueGap = 11;
        public static final int MoneySelectRuleView_msrv_maxValue = 12;
        public static final int MoneySelectRuleView_msrv_unitGap = 13;
        public static final int MoneySelectRuleView_msrv_valuePerCount = 14;
        public static final int MoneySelectRuleView_msrv_valueUnit = 15;
        public static final int MoneySelectRuleView_zjun_bgColor = 16;
        public static final int MoneySelectRuleView_zjun_gradationColor = 17;
        public static final int MoneySelectRuleView_zjun_indicatorLineColor = 18;
        public static final int MoneySelectRuleView_zjun_textColor = 19;
        public static final int[] RuleView = new int[]{2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130904363, 2130904364, 2130904365, 2130904366, 2130904367, 2130904368};
        public static final int RuleView_gv_currentValue = 0;
        public static final int RuleView_gv_gradationGap = 1;
        public static final int RuleView_gv_gradationNumberGap = 2;
        public static final int RuleView_gv_gradationUnit = 3;
        public static final int RuleView_gv_indicatorLineLen = 4;
        public static final int RuleView_gv_longGradationLen = 5;
        public static final int RuleView_gv_longLineWidth = 6;
        public static final int RuleView_gv_maxValue = 7;
        public static final int RuleView_gv_minValue = 8;
        public static final int RuleView_gv_numberPerCount = 9;
        public static final int RuleView_gv_shortGradationLen = 10;
        public static final int RuleView_gv_shortLineWidth = 11;
        public static final int RuleView_zjun_bgColor = 12;
        public static final int RuleView_zjun_gradationColor = 13;
        public static final int RuleView_zjun_indicatorLineColor = 14;
        public static final int RuleView_zjun_indicatorLineWidth = 15;
        public static final int RuleView_zjun_textColor = 16;
        public static final int RuleView_zjun_textSize = 17;
        public static final int[] TimeRuleView = new int[]{2130904313, 2130904314, 2130904315, 2130904316, 2130904317, 2130904318, 2130904319, 2130904320, 2130904321, 2130904322, 2130904323, 2130904363, 2130904364, 2130904365, 2130904366};
        public static final int TimeRuleView_trv_currentTime = 0;
        public static final int TimeRuleView_trv_gradationTextColor = 1;
        public static final int TimeRuleView_trv_gradationTextGap = 2;
        public static final int TimeRuleView_trv_gradationTextSize = 3;
        public static final int TimeRuleView_trv_gradationWidth = 4;
        public static final int TimeRuleView_trv_hourLen = 5;
        public static final int TimeRuleView_trv_indicatorTriangleSideLen = 6;
        public static final int TimeRuleView_trv_minuteLen = 7;
        public static final int TimeRuleView_trv_partColor = 8;
        public static final int TimeRuleView_trv_partHeight = 9;
        public static final int TimeRuleView_trv_secondLen = 10;
        public static final int TimeRuleView_zjun_bgColor = 11;
        public static final int TimeRuleView_zjun_gradationColor = 12;
        public static final int TimeRuleView_zjun_indicatorLineColor = 13;
        public static final int TimeRuleView_zjun_indicatorLineWidth = 14;

        private styleable() {}
    }
}
