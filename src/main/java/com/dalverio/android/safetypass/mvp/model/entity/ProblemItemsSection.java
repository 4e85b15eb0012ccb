/*
 * Wraps a ProblemItemsChild for a sectioned adapter list, either as a header row carrying text or
 * as an item row carrying the child.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ProblemItemsSection extends SectionEntity<ProblemItemsChild> {
    public ProblemItemsSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ProblemItemsSection(ProblemItemsChild child) {
        super(child);
    }
}
