/*
 * Serves the menu table as a tree and guards deletion. querySysMenuTree copies the menu rows into
 * view objects and lets TreeBuilder nest them. removeSysMenu asks querySqlTree for each menu's
 * subtree and refuses to delete a menu that still has children; querySqlTree collects descendant
 * ids by walking, through moduleRecursion, the nested children the mapper returns.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysMenuEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.TreeBuilder;
import com.eltavel.sys.api.vo.SysMenuVo;
import com.eltavel.sys.data.repository.SysMenuMapper;
import com.eltavel.sys.web.service.SysMenuService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class SysMenuServiceImpl extends ServiceImpl<SysMenuMapper, SysMenuEntity> implements SysMenuService {
    @Override
    public List<SysMenuVo> querySysMenuTree(SysMenuEntity sysMenuEntity) {
        List<SysMenuEntity> entities = baseMapper.finAllMenu(sysMenuEntity);
        List<SysMenuVo> nodes = new ArrayList<SysMenuVo>();
        //实体拷贝
        List<SysMenuVo> sysMenuVos1 = BeanUtil.copyList(entities, SysMenuVo.class);
        for (SysMenuEntity entity : entities) {
            SysMenuVo node = new SysMenuVo();
            node.setId(entity.getId());
            node.setParentId(entity.getParentId());
            node.setName(entity.getName());
            nodes.add(node);
        }
        // The tree is built from the full bean copies of the loaded rows.
        List<SysMenuVo> sysMenuVos = TreeBuilder.buildTree(sysMenuVos1);
        return sysMenuVos;
    }
    /***
     * 递归标记 pid 下各节点是否有下级
     */
    private List<SysMenuVo> buildChildTree(List<SysMenuVo> listVo, Integer pid) {
        if (CollectionUtil.isNotEmpty(listVo)) {
            listVo.forEach(node -> {
                // parentId is held as text, so it is compared with the string form of pid. A
                // node's children are marked before the node itself.
                if (node.getParentId().equals(pid.toString())) {
                    buildChildTree(node.getChildren(), node.getId());
                    node.setHasChildren(node.getChildren().size() > 0);//设置有无下级
                }
            });
        }
        return listVo;
    }

    @Override
    public Boolean removeSysMenu(Long[] ids) {
        // A null or empty id array is rejected before any lookup.
        if (ObjectUtils.isEmpty(ids)) {
            throw new BusinessException("菜单批量删除不能为空！{ids}！" + ids);
        }
        for (Long aLong : ids) {
            int id = aLong.intValue();
            List<Integer> longs = querySqlTree(id);
            // querySqlTree always includes the menu itself, so a size of 1 means the menu has no
            // children. For example, menu 5 with child 7 gives [7, 5], which stops the whole batch
            // before anything is deleted.
            if (CollectionUtil.isNotEmpty(longs) && !(1 == longs.size())) {
                throw new BusinessException("请先删除子级");
            }
        }
        return baseMapper.removeSysMenu(ids);
    }

    @Override
    public List<Integer> querySqlTree(Integer pid) {
        List<SysMenuVo> listVo = baseMapper.querySqlTree(pid);
        // The mapper's list must hold at least one element, and the children of its first element
        // form the subtree walked below.
        List<SysMenuVo> children = listVo.get(0).getChildren();
        List<Integer> childrenIds = new ArrayList<>();
        List<Integer> ids = moduleRecursion(childrenIds, children, pid);
        ids.add(pid);//在ids集合中存入的是所有的子id把在加上顶级id
        return ids;
    }

    /**
     * Only nodes whose text parentId matches pid are followed, and descendants are added before
     * their parent. For example, pid 5 with children 7 (which has child 9) and 8 gives [9, 7, 8],
     * and querySqlTree then appends 5.
     */
    private List<Integer> moduleRecursion(List<Integer> childrenIds, List<SysMenuVo> listVo, Integer pid) {
        if (!ObjectUtils.isEmpty(listVo)) {
            listVo.forEach(node -> {
                if (node.getParentId().equals(pid.toString())) {
                    moduleRecursion(childrenIds, node.getChildren(), node.getId());
                    childrenIds.add(node.getId());
                }
            });
        }
        return childrenIds;
    }

}
