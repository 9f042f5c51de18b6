/*
 * Links a flat menu list into a tree in three passes. It collects the ids, then sorts each node
 * into the roots or under its parent's group, then gives every node its child list.
 */
package com.eltavel.sys.api.util;

import com.eltavel.sys.api.vo.SysMenuVo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 菜单树组装
 */
public final class TreeBuilder {

    private TreeBuilder() {
    }

    /**
     * 把平铺的菜单按 parentId -> id 挂成树，返回顶层节点（parentId 为空、"0" 或不在列表中的节点），保持原顺序；
     * 每个节点的 children 换成它的下级列表，hasChildren 标记是否有下级
     */
    public static List<SysMenuVo> buildTree(List<SysMenuVo> nodes) {
        List<SysMenuVo> roots = new ArrayList<>();
        if (nodes == null || nodes.isEmpty()) {
            return roots;
        }
        Set<String> ids = new HashSet<>();
        for (SysMenuVo node : nodes) {
            // Ids and parent ids are compared as strings, so an Integer 5 and a String "5" match.
            ids.add(key(node.getId()));
        }
        Map<String, List<SysMenuVo>> byParent = new LinkedHashMap<>();
        for (SysMenuVo node : nodes) {
            String id = key(node.getId());
            String parentId = key(node.getParentId());
            // A node whose parent is itself, or whose parent id is absent from the list, becomes a
            // root. A parentId of "0" is a root only while no node has id "0".
            if (parentId == null || Objects.equals(parentId, id) || !ids.contains(parentId)) {
                roots.add(node);
            } else {
                byParent.computeIfAbsent(parentId, k -> new ArrayList<>()).add(node);
            }
        }
        for (SysMenuVo node : nodes) {
            // Nodes without children get a fresh empty list, which replaces any children they held
            // before.
            List<SysMenuVo> children = byParent.getOrDefault(key(node.getId()), new ArrayList<>());
            node.setChildren(children);
            node.setHasChildren(!children.isEmpty());
        }
        return roots;
    }

    private static String key(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
