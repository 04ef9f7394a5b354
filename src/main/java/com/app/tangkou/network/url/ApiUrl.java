/*
 * Builds the request URLs the app calls. Nearly every static getter appends a fixed
 * "m=<module>&a=<action>" query to a base host chosen by getDefaultHost, so all backend endpoints
 * move together when that host changes. Two getters instead build complete WeChat OAuth URLs from
 * caller-supplied values and ignore the base host. No state is kept between calls, and the host is
 * resolved again on every call, so each returned string reflects the current system property.
 */
package com.app.tangkou.network.url;

public class ApiUrl {
    /**
     * Reached only when IS_ONLINE is false and the api.host system property is absent.
     */
    private static final String DEBUG_HOST = "http://192.168.1.12:9090/";
    /**
     * Ends with "?", so appending an endpoint such as "m=member&a=login" forms the query string
     * directly; the getters add no separator of their own.
     */
    private static final String ONLINE_HOST = "http://api.app-host.example/a/?";
    /**
     * Compile-time switch between the two hosts. As true, ONLINE_HOST is the default, and
     * DEBUG_HOST is used only if this constant is edited.
     */
    private static final boolean IS_ONLINE = true;

    /**
     * A JVM system property "api.host", if set, replaces the constant choice entirely. The getters
     * concatenate without a separator, so an override must carry its own trailing "?". Example:
     * with the property unset, getBossListsUrl returns ONLINE_HOST followed by "m=boss&a=lists".
     */
    private static String getDefaultHost() {
        return System.getProperty("api.host", IS_ONLINE ? ONLINE_HOST : DEBUG_HOST);
    }

    // 手机号登录
    public static String getPhoneLoginUrl() {
        return getDefaultHost() + "m=member&a=login";
    }

    // 微信登录
    public static String getLoginByWechatUrl(String code) {
        // The authorization code is concatenated as given. Together with the fixed appid and
        // secret parameters and grant_type=authorization_code, it forms an OAuth2 code-for-token
        // exchange against the WeChat API. The result never depends on getDefaultHost.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=WECHAT_APP_ID&secret=WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        return url;
    }

    // 获取微信用户信息
    public static String getWechatInfoUrl(String accessToken, String openId) {
        // Takes an access token and openid, such as those returned by the exchange URL above, and
        // also bypasses the configured host.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
        return url;
    }

    /**
     * The boss, member, common and tmz getters below all follow this pattern, so a new endpoint
     * needs only another "m=...&a=..." pair appended to getDefaultHost().
     */
    public static String getBossListsUrl() {
        return getDefaultHost() + "m=boss&a=lists";
    }
    //boss详情
    public static String getBossDetailUrl() {
        return getDefaultHost() + "m=boss&a=space";
    }

    // 获取用户信息
    public static String getUserProfileUrl() {
        // Only the action name separates member endpoints such as memberInfo, register and
        // loginWx; the module stays "member".
        return getDefaultHost() + "m=member&a=memberInfo";
    }

    // 获取短信验证码
    public static String getMsgVerifyCodeUrl() {
        return getDefaultHost() + "m=common&a=phoneCode";
    }

    // 手机注册
    public static String getPhoneRegister() {
        return getDefaultHost() + "m=member&a=register";
    }
    // 微信注册
    public static String getWeChatRegister() { return getDefaultHost() + "m=member&a=registerWx";  }
    // 微信登录
    public static String getLoginWeChatUrl() {
        // Unlike getLoginByWechatUrl, this targets the app's own backend (action loginWx), not the
        // WeChat API.
        return getDefaultHost() + "m=member&a=loginWx";
    }
    //获取省份
    public static String getProvinceList() { return getDefaultHost() + "m=common&a=provinces";}
    //获取职能部门
    public static String getDepartmentUrl() {return getDefaultHost() + "m=common&a=department";}
    // 上传图片
    public static String getUploadImageUrl() { return getDefaultHost() + "m=common&a=uploadImage";}
    // 根据关键字搜索大学
    public static String getCollegeSearchUrl() { return getDefaultHost() + "m=common&a=collegeSearch";}
    //热门大学
    public static String getCollegeHotUrl() { return getDefaultHost() + "m=common&a=collegeHot";}
    //验证原密码
    public static String getModfyPwdVerifyUrl() { return getDefaultHost() + "m=member&a=checkPasswd";}
    //设置新的密码
    public static String getUploadNewPwdUrl() { return getDefaultHost() + "m=member&a=changePassword";}
    //我关注的老板列表
    public static String getMyBossUrl() { return getDefaultHost() + "m=member&a=myBoss";}
    //我的任务列表
    public static String getMyTaskUrl() { return getDefaultHost() + "m=member&a=myQuestion";}
    //获取星探问题
    public static String getQuestionsSgUrl() { return getDefaultHost() + "m=boss&a=questionsSg";}
    //boss推荐
    public static String getBossMatchUrl() { return getDefaultHost() + "m=boss&a=bossMatch";}
    //活动列表
    public static String getTmzListsUrl() { return getDefaultHost() + "m=tmz&a=tmzLists";}
    //活动列表(分页)
    public static String getTmzListsPageUrl() { return getDefaultHost() + "m=tmz&a=tmzListsPage";}
    //参与活动
    public static String getTmzDoUrl() { return getDefaultHost() + "m=tmz&a=tmzDo";}
    //提某战详情
    public static String getTmzDetailUrl() { return getDefaultHost() + "m=tmz&a=tmzDetail";}
    //提某战评论
    public static String getTmzDoCommentUrl() { return getDefaultHost() + "m=tmz&a=tmzDoComment";}
    //提某战评论列表(分页)
    public static String getTmzDoCommentListPageUrl() { return getDefaultHost() + "m=tmz&a=tmzCommentListsPage";}
    //提某战投票
    public static String getTmzDoVoteUrl() { return getDefaultHost() + "m=tmz&a=tmzDoVote";}
    //自荐成为此老板的粉丝
    public static String getBeFollowerUrl() { return getDefaultHost() + "m=boss&a=beFollower";}
    //吐槽
    public static String getTweetUrl() { return getDefaultHost() + "m=member&a=feedback";}
    //系统消息、吐槽消息列表
    public static String getSystemMsgUrl() { return getDefaultHost() + "m=member&a=systemMessage";}
    //提问
    public static String getQuestionUrl() { return getDefaultHost() + "m=boss&a=question";}
    //提交问题
    public static String getQuestionDoUrl() { return getDefaultHost() + "m=boss&a=questionDo";}
    //查看答案列表
    public static String getQuestionAnswerListsUrl() { return getDefaultHost() + "m=boss&a=questionAnswerLists";}
    //查看答案详情
    public static String getQuestionAnswerDetailUrl() { return getDefaultHost() + "m=boss&a=questionAnswerDetail";}
    //答案下方评论列表
    public static String getQuestionAnswerCommentsUrl() { return getDefaultHost() + "m=boss&a=questionAnswerComments";}
    //对问题留言
    public static String getQuestionDoCommentUrl() { return getDefaultHost() + "m=boss&a=questionDoComment";}
    //对问题投票
    public static String getQuestionDoVoteUrl() { return getDefaultHost() + "m=boss&a=questionDoVote";}
    //评论投票
    public static String getCommentDoVoteUrl() { return getDefaultHost() + "m=boss&a=commentDoVote";}
    //用户记录
    public static String getMemberRecord() { return getDefaultHost() + "m=member&a=memberRecord";}
    //刷新Token
    public static String getRefreshTokenUrl() { return getDefaultHost() + "m=member&a=refreshToken";}
    //更改密码
    public static String getChangePasswdUrl() { return getDefaultHost() + "m=member&a=changePasswd";}
    //举报
    public static String getReportUrl() { return getDefaultHost() + "m=common&a=report";}
    //采纳任务答案
    public static String getQuestionAcceptUrl() { return getDefaultHost() + "m=boss&a=questionAccept";}
    //给老板投票
    public static String getBossVoteUrl() { return getDefaultHost() + "m=boss&a=bossVote";}
    //退出登陆
    public static String getLogoutUrl() { return getDefaultHost() + "m=member&a=logout";}
    //找回密码
    public static String getPwdUrl() { return getDefaultHost() + "m=common&a=getPwd" ;}
    //修改个人资料
    public static String getDataModification() {return getDefaultHost()+"m=member&a=updateInfo";}
    //显示评论是否被投票
    public static String getCommentCheckVoteUrl() { return getDefaultHost() + "m=boss&a=commentCheckVote";}
}
