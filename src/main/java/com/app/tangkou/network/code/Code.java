/*
 * Turns a numeric result code into a short on-screen toast message with one static switch, and for
 * two token codes it also starts token recovery. handleHeaderCode is the only entry point and
 * needs no setup or call order. A code with no matching case, such as 0 or 1007, shows nothing and
 * changes no state. By their messages, the cases fall into groups: 1xxx for request and interface
 * problems, 2xxx for phone, email and verification-code checks, 3xxx for login and tokens, 4xxx
 * for question, vote and comment actions, and 9999 for anything unknown.
 */
package com.app.tangkou.network.code;

import com.app.tangkou.Token.Token;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;

public class Code {

    /**
     * Process-wide mutable value that starts at 0 and is shared by every caller through the class;
     * handleHeaderCode neither reads nor writes it.
     */
    public static int code = 0;

    /**
     * Runs on each call with no memory of earlier codes, so the same code passed twice shows its
     * toast twice and, for 3003 or 3005, starts token recovery twice.
     */
    public static void handleHeaderCode(int resCode ){

        switch (resCode){

            case 1001:
                ActivityUtils.toast("接口不存在");
                break;
            case 1002:
                ActivityUtils.toast("方法不存在");
                break;
            case 1003:
                ActivityUtils.toast("参数不全");
                break;
            case 1004:
                ActivityUtils.toast("版本信息错误");
                break;
            case 1005:
                ActivityUtils.toast("签名错误");
                break;
            case 1006:
                ActivityUtils.toast("信息不存在或被删除");
                break;
            case 1101:
                ActivityUtils.toast("未登录");
                break;
            case 1106:
                ActivityUtils.toast("信息不存在");
                break;
            case 2001:
                ActivityUtils.toast("手机号码格式不对");
                break;
            case 2002:
                ActivityUtils.toast("当日请求过多");
                break;
            case 2003:
                ActivityUtils.toast("网络错误，请稍后再试");
                break;
            case 2004:
                ActivityUtils.toast("验证码ID错误");
                break;
            case 2005:
                ActivityUtils.toast("验证码错误");
                break;
            case 2006:
                ActivityUtils.toast("验证码失效");
                break;
            case 2007:
                ActivityUtils.toast("phoneId 和手机号码不匹配");
                break;
            case 2008:
                ActivityUtils.toast("电子邮箱格式错误");
                break;
            case 2009:
                ActivityUtils.toast("电子邮箱已经注册过了");
                break;
            case 2010:
                ActivityUtils.toast("手机号码已经注册过了 ");
                break;
            case 2011:
                ActivityUtils.toast("微信账号已经注册过了");
                break;
            case 2012:
                ActivityUtils.toast("没有要更新的信息，或POST信息不允许更新");
                break;
            case 3001:
                ActivityUtils.toast("手机号不存在 ");
                break;
            case 3002:
                ActivityUtils.toast("密码错误");
                break;
            // A missing access token wipes all login info stored under "login_info" first, and
            // only then does a new Token object call GetToken, so the stored info is already empty
            // when the fresh token is requested.
            case 3003:
                ActivityUtils.toast("accessToken 不存在");
                // 用户信息失效
                SPreference.clearLoginInfo("login_info");
                Token re_read = new Token();
                re_read.GetToken();
                break;
            case 3004:
                ActivityUtils.toast("refreshToken 不存在 ");
                break;
            // An expired access token takes a lighter path than 3003: it calls
            // clearLoginInfo_saveRefreshToken instead of the full clear, then calls
            // RefreshAccessToken instead of GetToken.
            case 3005:
                ActivityUtils.toast("accessToken 已过期");
                SPreference.clearLoginInfo_saveRefreshToken("login_info");
                Token re_read_refresh = new Token();
                re_read_refresh.RefreshAccessToken();
                break;
            // An expired refresh token only shows the toast; this branch clears no stored info and
            // requests no new token.
            case 3006:
                ActivityUtils.toast("refreshToken 已过期");

                break;
            case 3007:
                ActivityUtils.toast("该微信账号需要绑定信息，调到注册信息页面 ");
                break;
            case 4001:
                ActivityUtils.toast("答案提交格式错误 ");
                break;
            case 4002:
                ActivityUtils.toast("还不是门徒，不能查看问题");
                break;
            case 4003:
                ActivityUtils.toast("这个CEO，这个时间段还没有问题发布哦，请稍后再来吧！");
                break;
            case 4004:
                ActivityUtils.toast("问题还没开启或已经过期了 ");
                break;
            case 4005:
                ActivityUtils.toast("已经回答过了 ");
                break;
            case 4006:
                ActivityUtils.toast("暂无投名状信息");
                break;
            case 4007:
                ActivityUtils.toast("已经提交过投名状了 ");
                break;
            case 4008:
                ActivityUtils.toast("已经赞过了 ");
                break;
            case 4009:
                ActivityUtils.toast("还没签投名状哦");
                break;
            case 4010:
                ActivityUtils.toast("已经点过高见了 ");
                break;
            case 4011:
                ActivityUtils.toast("已经赞过了 ");
                break;
            case 4012:
                ActivityUtils.toast("今天已经做过毁三观题目了，明天再来吧");
                break;
            case 4013:
                ActivityUtils.toast("已经接过招了 ");
                break;
            case 4014:
                ActivityUtils.toast("还没接招，不能回答问题 ");
                break;
            case 4015:
                ActivityUtils.toast("你评论的太快了，休息一下吧");
                break;

            // 9999 has its own message; unlisted codes still fall past every case silently.
            case 9999:
                ActivityUtils.toast("未知错误 ");
                break;
        }



    };

}
