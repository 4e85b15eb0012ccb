/*
 * Carries the id of a selected project in a public mutable field.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

public class ProjectSelectedEvent {
    public int projectId;
}
