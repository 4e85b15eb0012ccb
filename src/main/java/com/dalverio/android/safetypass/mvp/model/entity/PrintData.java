/*
 * Holds the values for one printed inspection record, all as strings: address, check date,
 * opinion, checker, rectification state, inspected unit and its opinion, person in charge and
 * phone, a confirming person, and four YesOrNo_ fields. Every member is a plain getter or setter
 * with no formatting or checks, so a field that was never set stays null, and whatever reads it
 * must handle null.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

/**
 * 打印数据实体类
 * 打印申请的实体.
 */
public class PrintData {
    /**
     * Like every field here, this is a String with no format enforced.
     */
    private String address;
    /**
     * 检查日期
     */
    private String checkDate;
    /**
     * 检查意见和情况说明
     */
    private String checkOpinion;
    /**
     * 检查人
     */
    private String checker;
    /**
     * Free text, stored exactly as it is given.
     */
    private String completionOfRectification;
    /**
     * 受检单位
     */
    private String inspectedUnit;
    /**
     * 受检单位意见
     */
    private String inspectedUnitOpinion;
    /**
     * 负责人
     */
    private String personInCharge;
    /**
     * 负责人电话
     */
    private String phone;

    /**
     * YesOrNo_1 through YesOrNo_4 are independent String fields; nothing limits them to particular
     * values.
     */
    private String YesOrNo_1;
    private String YesOrNo_2;
    private String YesOrNo_3;
    private String YesOrNo_4;

    public String getAddress() {
        return address;
    }
    /**
     * The date is returned as the string it was set to; it is never parsed.
     */
    public String getCheckDate() {
        return checkDate;
    }
    public String getCheckOpinion() {
        return checkOpinion;
    }
    public String getChecker() {
        return checker;
    }
    public String getCompletionOfRectification() {
        return completionOfRectification;
    }
    public String getInspectedUnit() {
        return inspectedUnit;
    }
    public String getInspectedUnitOpinion() {
        return inspectedUnitOpinion;
    }
    public String getPersonInCharge() {
        return personInCharge;
    }
    public String getPhone() {
        return phone;
    }
    /**
     * 确认人
     */
    private String surePerson;

    /**
     * surePerson is declared after the first getters, but it behaves like the other fields.
     */
    public String getSurePerson() {
        return surePerson;
    }

    /**
     * YesOrNo_ getters and setters keep the underscored field names in their method names.
     */
    public String getYesOrNo_1() {
        return YesOrNo_1;
    }

    public String getYesOrNo_2() {
        return YesOrNo_2;
    }

    public String getYesOrNo_3() {
        return YesOrNo_3;
    }

    public String getYesOrNo_4() {
        return YesOrNo_4;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setCheckOpinion(String checkOpinion) {
        this.checkOpinion = checkOpinion;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public void setCompletionOfRectification(String completionOfRectification) {
        this.completionOfRectification = completionOfRectification;
    }

    public void setInspectedUnit(String inspectedUnit) {
        this.inspectedUnit = inspectedUnit;
    }

    public void setInspectedUnitOpinion(String inspectedUnitOpinion) {
        this.inspectedUnitOpinion = inspectedUnitOpinion;
    }

    public void setPersonInCharge(String personInCharge) {
        this.personInCharge = personInCharge;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSurePerson(String surePerson) {
        this.surePerson = surePerson;
    }

    /**
     * The parameter has the same name as the field, so "this." is needed to assign the field
     * rather than the parameter.
     */
    public void setYesOrNo_1(String YesOrNo_1) {
        this.YesOrNo_1 = YesOrNo_1;
    }

    public void setYesOrNo_2(String YesOrNo_2) {
        this.YesOrNo_2 = YesOrNo_2;
    }

    public void setYesOrNo_3(String YesOrNo_3) {
        this.YesOrNo_3 = YesOrNo_3;
    }

    public void setYesOrNo_4(String YesOrNo_4) {
        this.YesOrNo_4 = YesOrNo_4;
    }
}
