/*
 * Holds the detail of one site check plan as a data bean that Gson fills from JSON: the plan's
 * check item groups plus id and name pairs for its check type, department, notifications, project
 * check, project and tenant. Being Serializable, the whole object can be written through Java
 * serialization, which also requires every CheckItemsGroup held in the list to be serializable, or
 * writing throws NotSerializableException. No serialVersionUID is declared, so the JVM computes
 * one from the class shape, and adding or removing fields makes copies serialized before the
 * change unreadable.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 现场检查计划详情
 */
public class SiteCheckPlanDetail implements Serializable
{
    /**
     * Gson reads the JSON key list into this field; every other field matches its JSON key by its
     * own name.
     */
    @SerializedName(value = "list")
    private ArrayList<CheckItemsGroup> checkItemGroups;
    /**
     * The int ids below default to 0 when their keys are missing from the JSON, so 0 cannot be
     * told apart from an absent value.
     */
    private int checkPlanId;
    private int checkTypeId;
    /**
     * Each name field pairs with the id field before it; the two are set independently and nothing
     * here keeps them consistent.
     */
    private String checkTypeName;
    private int deptId;
    private String deptName;
    private int notificationsId;
    private String notificationsName;
    private String planName;
    private int projectCheckId;
    private String projectCheckName;
    private int projectId;
    private String projectName;
    private int tenantId;
    private String tenantName;

    /**
     * Returns the stored list itself, so changes made by a caller alter this plan and anything
     * serialized from it later.
     */
    public ArrayList<CheckItemsGroup> getCheckItemGroups()
    {
        return checkItemGroups;
    }

    public int getCheckPlanId()
    {
        return checkPlanId;
    }

    public int getCheckTypeId()
    {
        return checkTypeId;
    }

    public String getCheckTypeName()
    {
        return checkTypeName;
    }

    public int getDeptId()
    {
        return deptId;
    }

    public String getDeptName()
    {
        return deptName;
    }

    public int getNotificationsId()
    {
        return notificationsId;
    }

    public String getNotificationsName()
    {
        return notificationsName;
    }

    public String getPlanName()
    {
        return planName;
    }

    public int getProjectCheckId()
    {
        return projectCheckId;
    }

    public String getProjectCheckName()
    {
        return projectCheckName;
    }

    public int getProjectId()
    {
        return projectId;
    }

    public String getProjectName()
    {
        return projectName;
    }

    public int getTenantId()
    {
        return tenantId;
    }

    public String getTenantName()
    {
        return tenantName;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setCheckItemGroups(ArrayList<CheckItemsGroup> checkItemGroups)
    {
        this.checkItemGroups = checkItemGroups;
    }

    public void setCheckPlanId(int checkPlanId)
    {
        this.checkPlanId = checkPlanId;
    }

    public void setCheckTypeId(int checkTypeId)
    {
        this.checkTypeId = checkTypeId;
    }

    public void setCheckTypeName(String checkTypeName)
    {
        this.checkTypeName = checkTypeName;
    }

    public void setDeptId(int deptId)
    {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName)
    {
        this.deptName = deptName;
    }

    public void setNotificationsId(int notificationsId)
    {
        this.notificationsId = notificationsId;
    }

    public void setNotificationsName(String notificationsName)
    {
        this.notificationsName = notificationsName;
    }

    public void setPlanName(String planName)
    {
        this.planName = planName;
    }

    public void setProjectCheckId(int projectCheckId)
    {
        this.projectCheckId = projectCheckId;
    }

    public void setProjectCheckName(String projectCheckName)
    {
        this.projectCheckName = projectCheckName;
    }

    public void setProjectId(int projectId)
    {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
    }

    public void setTenantId(int tenantId)
    {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName)
    {
        this.tenantName = tenantName;
    }
}
