/*
 * Links any flat list into a tree by reading and writing fields by name through hutool's
 * ReflectUtil. It collects the ids, splits roots from children grouped by parent id, then writes
 * each group into its parent's children field. Ids are compared as strings. treeList is an
 * instance method, so callers need an instance.
 */
package com.eltavel.sys.api.util;

import cn.hutool.core.util.ReflectUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 通用树组装（按字段名反射读写，字段可在父类中）
 */
public class TreeUtils {

    /**
     * 把平铺列表挂成树。keys = {主键字段名, 父级字段名, 子级列表字段名}，如 {"id", "departmentParentId", "children"}。
     * 主键与父级按字符串值比较（Integer 与 String 可混用）；父级为空或在列表中找不到的节点是顶层节点，按原顺序返回。
     * 有下级的节点，其子级列表字段被设为下级列表；没有下级的节点不改动该字段。
     */
    public <T> List<T> treeList(List<T> list, String[] keys) {
        List<T> roots = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return roots;
        }
        // keys must have at least three entries; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        String idKey = keys[0];
        String parentKey = keys[1];
        String childrenKey = keys[2];
        Set<String> ids = new HashSet<>();
        for (T item : list) {
            ids.add(key(ReflectUtil.getFieldValue(item, idKey)));
        }
        Map<String, List<T>> byParent = new LinkedHashMap<>();
        for (T item : list) {
            String id = key(ReflectUtil.getFieldValue(item, idKey));
            String parentId = key(ReflectUtil.getFieldValue(item, parentKey));
            // A node whose parent id equals its own id becomes a root instead of its own child.
            if (parentId == null || Objects.equals(parentId, id) || !ids.contains(parentId)) {
                roots.add(item);
            } else {
                byParent.computeIfAbsent(parentId, k -> new ArrayList<>()).add(item);
            }
        }
        for (T item : list) {
            List<T> children = byParent.get(key(ReflectUtil.getFieldValue(item, idKey)));
            // Leaves are skipped, so a children field that already held a value keeps it.
            if (children != null) {
                ReflectUtil.setFieldValue(item, childrenKey, children);
            }
        }
        return roots;
    }

    private static String key(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
