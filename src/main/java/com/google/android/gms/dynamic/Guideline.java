/*
 * A layout widget for a guide line that other widgets attach to: horizontal for orientation 0,
 * placed through its top anchor, and vertical for 1, placed through its left anchor. Its position
 * comes from the first of guideBegin, guideEnd and guidePercent that is set, where -1 means unset.
 * These measure from the parent's start edge, from its end edge, or as a fraction between the two.
 * addToSolver turns the position into solver constraints, and applyResolution copies the solved
 * position into x or y. resolveSolver sets the same placement as resolution-node dependencies on
 * the parent's anchors. All three do nothing without a parent.
 */
package com.google.android.gms.dynamic;

import java.util.ArrayList;

public class Guideline extends LayoutWidget {
    public float guidePercent = -1.0F;
    public int guideBegin = -1;
    public int guideEnd = -1;
    /**
     * The single anchor that stands for the guide, kept as the only entry in anchors and in every
     * slot of anchorArray.
     */
    public WidgetAnchor anchor;
    public int orientation;
    public boolean relativeMode;

    public Guideline() {
        this.anchor = this.topAnchor;
        this.orientation = 0;
        this.relativeMode = false;
        this.anchors.clear();
        this.anchors.add(this.anchor);
        int length = this.anchorArray.length;

        for(int i = 0; i < length; ++i) {
            this.anchorArray[i] = this.anchor;
        }

    }

    @Override
    public boolean supportsWrapContent() {
        return true;
    }

    public void setOrientation(int orientation) {
        // The same orientation returns at once. Otherwise the anchor and its list and array copies
        // are rebuilt together so they stay in step.
        if (this.orientation != orientation) {
            this.orientation = orientation;
            this.anchors.clear();
            this.anchor = this.orientation == 1 ? this.leftAnchor : this.topAnchor;
            this.anchors.add(this.anchor);
            int length = this.anchorArray.length;

            for(int i = 0; i < length; ++i) {
                this.anchorArray[i] = this.anchor;
            }

        }
    }

    @Override
    public WidgetAnchor getAnchor(WidgetAnchor.Type anchorType) {
        // Only the anchor types matching the current orientation resolve to the guide anchor
        switch(anchorType.ordinal()) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
            case 3:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                break;
            case 2:
            case 4:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                break;
            default:
                break;
        }
        // Reached when a type belongs to the other orientation, such as ordinal 2 while
        // orientation is 1, or when an ordinal lies outside 0 to 8. The error carries the type's
        // name.
        throw new AssertionError(anchorType.name());
    }

    @Override
    public ArrayList<WidgetAnchor> getAnchors() {
        return this.anchors;
    }

    @Override
    public void addToSolver(ConstraintSolver system) {
        WidgetContainer constraintWidgetContainer = (WidgetContainer)this.parent;
        if (constraintWidgetContainer != null) {
            WidgetAnchor left = constraintWidgetContainer.getAnchor(WidgetAnchor.Type.LEFT);
            // `top` holds the parent's far edge: RIGHT here, and BOTTOM when orientation is 0.
            WidgetAnchor top = constraintWidgetContainer.getAnchor(WidgetAnchor.Type.RIGHT);
            // A vertical guide checks the parent's horizontal dimension behaviour at index 0. A
            // horizontal guide switches below to index 1 and to the TOP and BOTTOM anchors.
            boolean wrapContent = this.parent != null && this.parent.dimensionBehaviours[0] == LayoutWidget.DimensionBehaviour.WRAP_CONTENT;
            if (this.orientation == 0) {
                left = constraintWidgetContainer.getAnchor(WidgetAnchor.Type.TOP);
                top = constraintWidgetContainer.getAnchor(WidgetAnchor.Type.BOTTOM);
                wrapContent = this.parent != null && this.parent.dimensionBehaviours[1] == LayoutWidget.DimensionBehaviour.WRAP_CONTENT;
            }

            if (this.guideBegin != -1) {
                SolverVariable rig = system.createObjectVariable(this.anchor);
                // Sets guide = parent start + guideBegin at strength 6, so a guideBegin of 40 puts
                // the guide 40 past the parent's start.
                system.addEquality(rig, system.createObjectVariable(left), this.guideBegin, 6);
                if (wrapContent) {
                    // When the parent wraps its content, its far edge is kept at or beyond the
                    // guide, at the lower strength 5.
                    system.addGreaterThan(system.createObjectVariable(top), rig, 0, 5);
                }

            } else if (this.guideEnd != -1) {
                SolverVariable rig = system.createObjectVariable(this.anchor);
                SolverVariable end = system.createObjectVariable(top);
                // The offset is negative: guide = parent end - guideEnd, so a guideEnd of 30 with
                // the end at 400 gives 370.
                system.addEquality(rig, end, -this.guideEnd, 6);
                if (wrapContent) {
                    system.addGreaterThan(rig, system.createObjectVariable(left), 0, 5);
                    system.addGreaterThan(end, rig, 0, 5);
                }

            } else if (this.guidePercent != -1.0F) {
                SolverVariable anchor = system.createObjectVariable(this.anchor);
                SolverVariable begin = system.createObjectVariable(left);
                SolverVariable end = system.createObjectVariable(top);
                float guidePercent = this.guidePercent;
                boolean inverse = this.relativeMode;
                SolverRow row = system.createRow();
                // relativeMode only adds an error term to the row before its coefficients are set.
                if (inverse) {
                    row.addError(system, 0);
                }

                // Coefficients -1, 1-p and p tie the guide to (1-p)·begin + p·end. For example, p
                // = 0.25 with begin 0 and end 400 gives 100.
                row.variables.put(anchor, -1.0F);
                row.variables.put(begin, 1.0F - guidePercent);
                row.variables.put(end, guidePercent);
                system.addConstraint(row);
            }
        }
    }

    @Override
    public void applyResolution(ConstraintSolver system) {
        if (this.parent != null) {
            // The solved value is the position along the parent's axis. The guide then spans the
            // parent's full size on the other axis and has zero thickness on this one.
            int value = system.getObjectVariableValue(this.anchor);
            if (this.orientation == 1) {
                this.x = value;
                this.y = 0;
                this.setHeight(this.parent.getHeight());
                this.setWidth(0);
            } else {
                this.x = 0;
                this.y = value;
                this.setWidth(this.parent.getWidth());
                this.setHeight(0);
            }

        }
    }

    @Override
    public void resolveSolver(int index) {
        if (this.parent != null) {
            int position;
            if (this.orientation == 1) {
                // The cross-axis anchors are pinned to the parent's top at offset 0. The main-axis
                // anchors take the parent edge plus the chosen offset.
                this.topAnchor.resolutionNode.dependsOn(1, this.parent.topAnchor.resolutionNode, 0);
                this.bottomAnchor.resolutionNode.dependsOn(1, this.parent.topAnchor.resolutionNode, 0);
                if (this.guideBegin != -1) {
                    this.leftAnchor.resolutionNode.dependsOn(1, this.parent.leftAnchor.resolutionNode, this.guideBegin);
                    this.rightAnchor.resolutionNode.dependsOn(1, this.parent.leftAnchor.resolutionNode, this.guideBegin);
                } else if (this.guideEnd != -1) {
                    this.leftAnchor.resolutionNode.dependsOn(1, this.parent.rightAnchor.resolutionNode, -this.guideEnd);
                    this.rightAnchor.resolutionNode.dependsOn(1, this.parent.rightAnchor.resolutionNode, -this.guideEnd);
                } else if (this.guidePercent != -1.0F && this.parent.getHorizontalDimensionBehaviour() == LayoutWidget.DimensionBehaviour.FIXED) {
                    // The result is truncated to int, so width 100 and percent 0.333 give 33.
                    position = (int)((float)this.parent.width * this.guidePercent);
                    this.leftAnchor.resolutionNode.dependsOn(1, this.parent.leftAnchor.resolutionNode, position);
                    this.rightAnchor.resolutionNode.dependsOn(1, this.parent.leftAnchor.resolutionNode, position);
                }
            } else {
                // A horizontal guide uses the same scheme with top and bottom as the main axis,
                // and the parent's height for the percent case.
                this.leftAnchor.resolutionNode.dependsOn(1, this.parent.leftAnchor.resolutionNode, 0);
                this.rightAnchor.resolutionNode.dependsOn(1, this.parent.leftAnchor.resolutionNode, 0);
                if (this.guideBegin != -1) {
                    this.topAnchor.resolutionNode.dependsOn(1, this.parent.topAnchor.resolutionNode, this.guideBegin);
                    this.bottomAnchor.resolutionNode.dependsOn(1, this.parent.topAnchor.resolutionNode, this.guideBegin);
                } else if (this.guideEnd != -1) {
                    this.topAnchor.resolutionNode.dependsOn(1, this.parent.bottomAnchor.resolutionNode, -this.guideEnd);
                    this.bottomAnchor.resolutionNode.dependsOn(1, this.parent.bottomAnchor.resolutionNode, -this.guideEnd);
                } else if (this.guidePercent != -1.0F && this.parent.getVerticalDimensionBehaviour() == LayoutWidget.DimensionBehaviour.FIXED) {
                    position = (int)((float)this.parent.height * this.guidePercent);
                    this.topAnchor.resolutionNode.dependsOn(1, this.parent.topAnchor.resolutionNode, position);
                    this.bottomAnchor.resolutionNode.dependsOn(1, this.parent.topAnchor.resolutionNode, position);
                }
            }

        }
    }
}
