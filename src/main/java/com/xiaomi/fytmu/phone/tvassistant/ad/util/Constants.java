/*
 * Holds shared ad settings as static fields. These are the start date that Tool.isDatePass
 * compares against, the app and placement IDs for the Tencent and JRTT channels plus a few other
 * app IDs, and the channel codes that Tool.getAdRandom returns. It also holds on/off switches,
 * link strings and a start-up key. Fields without final can be reassigned at run time, and every
 * reader sees the last stored value.
 */
package com.xiaomi.fytmu.phone.tvassistant.ad.util;

public class Constants {
    //此日期之后才显示
    public static String YMD="30/04/2021";

    //腾讯app ID
    public static final String APPID="YOUR_APP_ID";
    public static final String TencentAppId="YOUR_TENCENT_APP_ID";

     //腾讯ID
    public static  final  String Tencent_SCREEN_ID="123";//开屏
    public static  final  String Tencent_COOPEN_ID="YOUR_TENCENT_COOPEN_ID";//插屏ID
    public static  final  String Tencent_Banner_ID="123";//banner
    public static  final  String Tencent_VIDEO_ID="YOUR_TENCENT_VIDEO_ID";//激励视频
    /**
     * Unlike the other Tencent placement IDs this one is not final, so it can be replaced at run
     * time; getID reads it on each call.
     */
    public static  String Tencent_INFO_FLOW_ID="YOUR_TENCENT_INFO_FLOW_ID";//信息流
    public static  final  String Tencent_INFO_FLOW_LEFT_ID="123";//信息流左侧
     //头条ID
    public static  final  String JRTT_APP_ID="123";//appID
    /**
     * The JRTT placement IDs are not final, so they can be changed at run time, and getID picks up
     * the change.
     */
    public static  String JRTT_SCREEN_ID="123";//开屏ID
    public static  String JRTT_COOPEN_ID="123";//插屏ID
    public static  String JRTT_BANNER_ID="123";//banner广告
    public static  String JRTT_VIDEO_ID="123";//激励视频
    public static  String JRTT_INFO_FLOW_ID="123";//信息流
    public static  String JRTT_INFO_FLOW_LEFT_ID="123";//信息流左侧

    //有道
    public static  final  String YouDao_ID="123";//appID

    //高德
    public static  final  String GaoDe_ID="123";//appID


    public  static  final String VIDEO="video";

    /**
     * Channel codes, as Tool.getAdRandom returns them.
     */
    public  static  final  int JRTT=0;
    public static  final  int Tencent=1;

    public  static  int  AD_SHOW_ORDER=4;//广告显示顺序，不同渠道

    /**
     * Both switches start true and are not final, so other code can flip them while the app runs.
     */
    public  static  boolean AD_JRTT_OFF = true;

    public  static  boolean  AD_Tencent_OFF = true;

    public static String getID() {
        // Joins 13 values with '-' in a fixed order: TencentAppId, then six Tencent placement IDs,
        // then six JRTT placement IDs. APPID, JRTT_APP_ID and the other app IDs are left out. The
        // expression starts with a String, so each '-' char is appended as text, not as its
        // numeric code.
        return TencentAppId+'-'+Tencent_COOPEN_ID+'-'
                +Tencent_Banner_ID+'-'
                +Tencent_SCREEN_ID+'-'
                +Tencent_VIDEO_ID+'-'
                +Tencent_INFO_FLOW_ID+'-'
                +Tencent_INFO_FLOW_LEFT_ID+'-'+
                JRTT_COOPEN_ID+'-'+
                JRTT_BANNER_ID+"-"+
                JRTT_SCREEN_ID+'-'+
                JRTT_VIDEO_ID+'-'+
                JRTT_INFO_FLOW_ID+'-'+
                JRTT_INFO_FLOW_LEFT_ID;

    }

    public static  final  String Url_TUIA="https://engine.raisinsta.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID";
    public static  final  String Url_User_XieYi="http://i7q.cn/5PM5kd";//用户协议
    public static  final  String Url_YinSi="https://short.goldenad.net/1234567890";//隐私

    /**
     * Not final; its value is the same text as its name.
     */
    public  static  String IS_FIRST_START="IS_FIRST_START";

}
