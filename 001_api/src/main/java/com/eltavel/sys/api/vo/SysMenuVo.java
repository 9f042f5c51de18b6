/*
 * Turns the menu entity into a tree node. Each node holds a list of child nodes of the same type,
 * a separate flag saying whether it has children, and an active-menu string. It compares, hashes
 * and prints itself by those three fields.
 */
package com.eltavel.sys.api.vo;

import com.eltavel.sys.api.model.SysMenuEntity;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

public class SysMenuVo extends SysMenuEntity {
    /**
    * 子节点对象集合
    */
    private List<SysMenuVo> children = new  ArrayList<SysMenuVo>();

   /**
    * 是否有子节点
    */
   @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private Boolean hasChildren = false;
    /**
     * 存储当前访问菜单的 父级菜单双级菜单 idStr
     */
    private String currentActiveMenu;

    /**
     * Returns the live list rather than a copy, so a caller can build the tree by adding nodes
     * straight into it. The list starts empty and is non-null unless setChildren(null) is called.
     */
    public List<SysMenuVo> getChildren() {
        return children;
    }

    /**
     * This flag is independent of the children list. It starts false and is not updated when
     * children are added or removed, so callers must keep the two in step. Jackson leaves it out
     * of JSON only when it is null.
     */
    public Boolean getHasChildren() {
        return hasChildren;
    }

    /**
     * The superclass also declares this accessor. This override and its setter read and write the
     * field declared in this class.
     */
    @Override
    public String getCurrentActiveMenu() {
        return currentActiveMenu;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * appear in this node.
     */
    public void setChildren(List<SysMenuVo> children) {
        this.children = children;
    }

    public void setHasChildren(Boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    @Override
    public void setCurrentActiveMenu(String currentActiveMenu) {
        this.currentActiveMenu = currentActiveMenu;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SysMenuVo)) return false;
        final SysMenuVo other = (SysMenuVo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$children = this.getChildren();
        final Object other$children = other.getChildren();
        if (this$children == null ? other$children != null : !this$children.equals(other$children)) return false;
        final Object this$hasChildren = this.getHasChildren();
        final Object other$hasChildren = other.getHasChildren();
        if (this$hasChildren == null ? other$hasChildren != null : !this$hasChildren.equals(other$hasChildren))
            return false;
        final Object this$currentActiveMenu = this.getCurrentActiveMenu();
        final Object other$currentActiveMenu = other.getCurrentActiveMenu();
        if (this$currentActiveMenu == null ? other$currentActiveMenu != null : !this$currentActiveMenu.equals(other$currentActiveMenu))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof SysMenuVo;
    }

    @Override
    public int hashCode() {
        // Uses the same 59/43 folding as equals' fields. Because the children list's hash combines
        // every child's hashCode, the cost grows with the size of the subtree.
        final int PRIME = 59;
        int result = 1;
        final Object $children = this.getChildren();
        result = result * PRIME + ($children == null ? 43 : $children.hashCode());
        final Object $hasChildren = this.getHasChildren();
        result = result * PRIME + ($hasChildren == null ? 43 : $hasChildren.hashCode());
        final Object $currentActiveMenu = this.getCurrentActiveMenu();
        result = result * PRIME + ($currentActiveMenu == null ? 43 : $currentActiveMenu.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Printing the children list calls toString on each child, so the output nests the entire
        // subtree below this node.
        return "SysMenuVo(children=" + this.getChildren() + ", hasChildren=" + this.getHasChildren() + ", currentActiveMenu=" + this.getCurrentActiveMenu() + ")";
    }
}
