/*
 * The base type for bus events: a public int code that identifies the event, plus an optional
 * string payload set after construction. Subclasses assign eventType in their constructors, and
 * EventType collects the codes as int constants.
 */
package com.alvetro.lantaro.logic.bus.event;

public class BaseEvent {

    /**
     * Nothing in this class sets it, so it stays 0 unless a subclass constructor or a caller
     * assigns it; 0 matches none of the EventType codes.
     */
    public int eventType;
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Only the code is printed; data is left out.
     */
    @Override
    public String toString() {
        return "BaseEvent{" +
                "eventType=" + eventType +
                '}';
    }

    /**
     * Codes are plain ints compared by value, so a new constant needs a number not already used
     * here, and none of the listed ones repeat. Apart from INVALID_USERS_AUTH, they lie between
     * 4096 and 4211 with gaps and are not declared in numeric order.
     */
    public interface EventType {
        int INVALID_USERS_AUTH = 2457;

        /**
         * The first five codes run consecutively from 4096 to 4100.
         */
        int LOGINING = 4096;
        int LOGIN_SUCCEED = 4097;
        int LOGIN_FAILED = 4098;
        int LOGOUT = 4099;
        int SWITCH_BABY = 4100;

        int UPDATE_NORMAL_PIC = 4113;
        int UPDATE_CHILD_AVA = 4112;
        int REGISTERED_PHONE = 4115; //注册手机号成功


        int SUB_COURSE_FINISH = 4114; //小课程完成
        int SUB_COURSE_CANCEL = 4116; //关闭本次签到
        int BIND_WECHAT_SUCCESS = 4117; // 微信登录成功
        int BIND_WECHAT_FAIL = 4118;   // 微信登录失败

        int PURCHASE_STORY_BOOK_SUCCESS = 4121; //购买绘本成功

        /**
         * These fill the 4101–4105 range, but 4104 is not taken.
         */
        int UPDATE_USER_INFO = 4102;
        int UPDATE_USER_AVA = 4105;
        int CHILD_ADDED = 4103;
        int BABY_AVA_UPDATE = 4101;
        int MANUAL_LOG_OUT = 4176;

        int BIND_WECHAT_PAGE = 4177;
        int GO_TO_LESSON = 4178;
        int REAUTHORIZATION_RESULT_SUCCESS = 4179;
        int REAUTHORIZATION_RESULT_FAIL = 4180;
        int Finish_COURSE_PLAN_ACTIVITY = 4181;
        int FINISH_COURSE_PREVIEW = 4182;
        int REPORT_TOKEN  = 4183;
        int NEW_LOGIN_SUCCEED = 4184;
        int GO_TO_ROADMAP_WEEK = 4185;


        int FINISH_COURSE_REPORT = 4128;
        int MC_PC_SUB_COURSE_FINISH = 4131;
        int MC_PC_SUB_COURSE_SEND_PROGRESS_FAIL = 4133;
        int ON_PRESS_BACK_SHARE_PAGE = 4134;
        int PURCHARSE_RIGISTER_PHONE = 4132;
        int PURCHASE_LOGIN_SUCCESS = 4135;  // 在购买流程中登录成功

        int UNBIND_WECHAT_SUCCESS = 4119;
        int UNBIND_WECHAT_FAIL = 4120;

        int SHOW_TREASURE = 4129;

        int SHARE_UNIT_UNLOCK = 4130;
        int TEST_SHOW_GAME = 4136;

        int REFRESH_DATA = 4137;    //more数据更新事件，

        int CANCEL_WEICHAT_LOGIN = 4145;
        int MOBILE_BINDING_SUCCESS = 4146;

        // 微信订阅状态回到首页
        int WECHAT_SUBSCRIBE_CHANGE = 4147;
        int PURCHASE_ONEVONE_COURSE = 4148;
        // 参加超级点的时候关注公众号成功再绑定微信
        int PURCHASE_BIND_WEIXIN = 4149;
        // 消除引导图的
        int DISMISS_GUIDE_VIEW = 4150;
        int REFRESH_CLOCKIN = 4144;
        // 游客登录更新微信登录成功/两个状态
        int GUEST_UPDATE_WECHAT_SUCCESS = 4151;
        int GUEST_UPDATE_WECHAT_FAIL = 4152;
        // 刷新引导图展示状态...
        int REFRESH_GUIDE_SHOW_FLAG = 4153;
        // 章节报告页面选择分级
        int CHOICE_LEVEL = 4165;
        // 刷新消息中心
        int MESSAGE_CENTER_REFRESH = 4164;

        int PURCHASE_WECHAT_CLASS_SUCCESS = 4162;

        int SHARE_GIFT_COMPLETE = 4161;

        int SHOW_PROGRESS = 4160;

        int PAID_BY_BUNDLE = 4163;
        // 返回课程主面, 在课程报告页面
        int GO_TO_ROADMAP = 4167;
        int START_NEXT_COURSE = 4166;

        int REACH_DEVICE_NUM = 4168;

        int MAX_DEVICE_NUM = 4169;
        // going back to home
        int BACK_TO_HOME = 4192;

        int FINISH_PARENT_CENTER = 4193;
        //返回真实主工程的事件
        int REAL_OBJECT = 4194;

        int PURCHASE_GUACLASS_SUCCESS =  4195;

        int PURCHASE_BIND_MOBILE_SUCCESS = 4196;

        int SMOOTH_TO_START = 4197;

        int PRIVACY_AGREE = 4198;

        int BACK_TO_REVIEW_HOME = 4199;

        int INSTALL_PERMISSION_CODE = 4200;

        //已经有账号并已经有权限
        int HAS_ACCOUNT_HAS_BUY = 4201;

        int USE_OTHER_ACCOUNT = 4208;

        int CHECKIN_SUCCESS = 4209;

        int RECORD_DIALOG_DISMISS = 4210;

        //从userinfo页面到录音页面
        int USERCENTER_USERINFO_RECORD = 4211;
    }

}
