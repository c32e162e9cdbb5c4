package com.prirelin.averageMark;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int btn_bg=0x7f040001;
        public static final int btn_num_color=0x7f040004;
        public static final int btn_separator=0x7f040007;
        public static final int num_bg=0x7f040000;
        public static final int pressed_btn_bg=0x7f040002;
        public static final int txt_num_color=0x7f040003;
        public static final int pressed_btn_num_color=0x7f040005;
        public static final int res_color=0x7f040006;
        public static final int white=0x7f040008;
        public static final int black=0x7f040009;
        public static final int border_visible=0x7f04000a;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int tj_btn_text_color=0x7f020001;
        public static final int tj_button_background=0x7f020002;
        public static final int tj_button_bgrnd_dark=0x7f020003;
    }
    public static final class id {
        public static final int button=0x7f080003;
        public static final int button1=0x7f080004;
        public static final int button10=0x7f080010;
        public static final int button11=0x7f080011;
        public static final int button12=0x7f080013;
        public static final int button13=0x7f080014;
        public static final int button2=0x7f080005;
        public static final int button3=0x7f080007;
        public static final int button4=0x7f080008;
        public static final int button5=0x7f080009;
        public static final int button6=0x7f08000b;
        public static final int button7=0x7f08000c;
        public static final int button8=0x7f08000d;
        public static final int button9=0x7f08000f;
        public static final int history=0x7f080015;
        public static final int linearLayout=0x7f080002;
        public static final int linearLayout1=0x7f080006;
        public static final int linearLayout2=0x7f08000a;
        public static final int linearLayout3=0x7f08000e;
        public static final int linearLayout4=0x7f080012;
        public static final int output=0x7f080001;
        public static final int scrollView=0x7f080000;
    }
    public static final class layout {
        public static final int history=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int result=0x7f050001;
        public static final int history=0x7f050002;
        public static final int empty_list=0x7f050003;
        public static final int edit=0x7f050004;
    }
    public static final class style {
        public static final int tjButton=0x7f060000;
        public static final int tjHorizontalSeparator=0x7f060001;
        public static final int tjVerticalSeparator=0x7f060002;
    }
}
