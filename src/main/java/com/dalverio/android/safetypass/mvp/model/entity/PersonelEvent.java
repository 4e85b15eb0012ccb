/*
 * Carries a list of PersonelEntity objects together with an int personnel type.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import java.util.ArrayList;

public class PersonelEvent {
    public ArrayList<PersonelEntity> list;
    //人员类型
    public int personelType;
}
