/*
 * Holds one question record decoded by Gson: boss_id and truename, a tag and type, two options
 * with their counts, subject and content text, several int flags and an answer count. Fields with
 * @SerializedName read the snake_case key shown; the others read the key spelled like the field,
 * and an absent key leaves null or 0.
 */
package com.app.tangkou.network.result;

import com.google.gson.annotations.SerializedName;

public class QuestionResult {

    /**
     * qid : 1050581641a
     * doing : 硬
     * avatar : http://www.host.example/upload/uploadfiles/20150816165714194.jpg
     * tag_1 : its
     * type_name : 白兰地
     * point : 最后一次
     * option_1 : 六十九加
     * option_1_count : 1
     * option_2 : oul
     * option_2_count : 0
     * subject : out
     * content : everyone
     * excetime : 2015-11-10 17:20:16
     * answer_count : 0
     * is_tmz : 0
     * is_vote : 0
     * is_accept : 0
     * is_do : 0
     * boss_id : 1050581641a
     * truename : 示例用户
     */
    String qid;
    String doing;
    String avatar;
    @SerializedName("tag_1")
    String tag1;
    /**
     * type has no annotation, so it reads the JSON key type; the sample carries only type_name, in
     * which case type stays 0.
     */
    int type;
    @SerializedName("type_name")
    String typeName;
    String point;
    /**
     * Each option text sits beside its count, e.g. option_1_count 1 and option_2_count 0 in the
     * sample, both read as ints.
     */
    @SerializedName("option_1")
    String option1;
    @SerializedName("option_1_count")
    int option1Count;
    @SerializedName("option_2")
    String option2;
    @SerializedName("option_2_count")
    int option2Count;
    String subject;
    String content;
    /**
     * The four is_ flags are ints, not booleans, so test them numerically; the sample sets every
     * one to 0.
     */
    @SerializedName("is_tmz")
    int isTmz;
    @SerializedName("is_vote")
    int isVote;
    @SerializedName("is_accept")
    int isAccept;
    @SerializedName("is_do")
    int isDo;

    @SerializedName("answer_count")
    int answerCount;
    /**
     * excetime is kept as the server's text with no parsing done here.
     */
    String excetime;
    @SerializedName("boss_id")
    String bossId;
    /**
     * truename binds by field name, so its getter is getTruename, unlike the trueName field in
     * BossResult.
     */
    String truename;
    /**
     * type_marks is absent from the sample, so typeMarks stays null unless the server sends that
     * key.
     */
    @SerializedName("type_marks")
    String typeMarks;

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getBossId() {
        return bossId;
    }

    public void setBossId(String bossId) {
        this.bossId = bossId;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getDoing() {
        return doing;
    }

    public void setDoing(String doing) {
        this.doing = doing;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public int getOption1Count() {
        return option1Count;
    }

    public void setOption1Count(int option1Count) {
        this.option1Count = option1Count;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public int getOption2Count() {
        return option2Count;
    }

    public void setOption2Count(int option2Count) {
        this.option2Count = option2Count;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExcetime() {
        return excetime;
    }

    public void setExcetime(String excetime) {
        this.excetime = excetime;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getIsTmz() {
        return isTmz;
    }

    public void setIsTmz(int isTmz) {
        this.isTmz = isTmz;
    }

    public int getIsVote() {
        return isVote;
    }

    public void setIsVote(int isVote) {
        this.isVote = isVote;
    }

    public int getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(int isAccept) {
        this.isAccept = isAccept;
    }

    public int getIsDo() {
        return isDo;
    }

    public void setIsDo(int isDo) {
        this.isDo = isDo;
    }

    public String getTypeMarks() {
        return typeMarks;
    }

    public void setTypeMarks(String typeMarks) {
        this.typeMarks = typeMarks;
    }
}
