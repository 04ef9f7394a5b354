/*
 * Holds lists of strings decoded by field name, since no field carries @SerializedName; six fields
 * are String arrays and qiyejieshao is a single String, as in the sample. A key missing from the
 * JSON leaves its array null, not empty, so check before iterating.
 */
package com.app.tangkou.network.result;

public class Info {

    /**
     * tianci : ["化学工程","工商管理","计算机科学与技术","环境工程","金融学","经济学","经济统计","会计","软件工程","生物工程","市场营销","信息管理与信息系统","应用化学","财务管理","人力资源管理","生物技术"]
     * bufan : ["生物技术","应用心理学","法学","工科等","一带一路等"]
     * zhanji : ["主要客户七个","总资产120亿","销售额100亿","员工近万人"]
     * mentu : ["人均月薪5万元"]
     * xueshi : ["本科生","硕士生","博士生"]
     * qiyejieshao : 测试单位
     * zhaopaichanpin : ["积分兑换","卡券管理","辅助营销系统","报名注册","用户交互营销","线上线下数据分析器","超级客户端"]
     */

    String[] tianci;
    String[] bufan;
    String[] zhanji;
    String[] mentu;
    String[] xueshi;
    /**
     * qiyejieshao is one String, not an array; a JSON array under that key would make Gson fail to
     * decode the object.
     */
    String qiyejieshao;
    String[] zhaopaichanpin;

    /**
     * Getters and setters hand over the array itself, so changes a caller makes to it show up in
     * this object.
     */
    public String[] getTianci() {
        return tianci;
    }

    public void setTianci(String[] tianci) {
        this.tianci = tianci;
    }

    public String[] getBufan() {
        return bufan;
    }

    public void setBufan(String[] bufan) {
        this.bufan = bufan;
    }

    public String[] getZhanji() {
        return zhanji;
    }

    public void setZhanji(String[] zhanji) {
        this.zhanji = zhanji;
    }

    public String[] getMentu() {
        return mentu;
    }

    public void setMentu(String[] mentu) {
        this.mentu = mentu;
    }

    public String[] getXueshi() {
        return xueshi;
    }

    public void setXueshi(String[] xueshi) {
        this.xueshi = xueshi;
    }

    public String getQiyejieshao() {
        return qiyejieshao;
    }

    public void setQiyejieshao(String qiyejieshao) {
        this.qiyejieshao = qiyejieshao;
    }

    public String[] getZhaopaichanpin() {
        return zhaopaichanpin;
    }

    public void setZhaopaichanpin(String[] zhaopaichanpin) {
        this.zhaopaichanpin = zhaopaichanpin;
    }
}
