/*
 * Manages the drug classification tree: it deletes classifications only after checking for
 * children and for use, marks which tree nodes have children, and pages the records linked to a
 * classification subtree. querySqlTree gathers a node's id together with its descendants' ids.
 * Both removes and classPage use that list: removes to check for children and for use, classPage
 * to limit the page query.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.drug.SysDrugClassificationMiddleDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.drug.SysDrugClassificationEntity;
import com.eltavel.sys.api.model.drug.SysDrugClassificationMiddleEntity;
import com.eltavel.sys.api.vo.drug.SysDrugClassificationMiddleVo;
import com.eltavel.sys.api.vo.drug.SysDrugClassificationVo;
import com.eltavel.sys.data.repository.SysDrugClassificationMapper;
import com.eltavel.sys.data.repository.SysDrugClassificationMiddleMapper;
import com.eltavel.sys.web.service.SysDrugClassificationMiddleService;
import com.eltavel.sys.web.service.SysDrugClassificationService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class SysDrugClassificationServiceImpl extends ServiceImpl<SysDrugClassificationMapper, SysDrugClassificationEntity> implements SysDrugClassificationService {

    /**
     * Used by removes to find rows that still refer to any classification id in the subtree being
     * deleted.
     */
    private final SysDrugClassificationMiddleService classificationMiddleService;

    /**
     * Runs the paged query for classPage, limited to the subtree ids.
     */
    private  final SysDrugClassificationMiddleMapper classificationMiddleMapper;

    /**
     * Every id is checked before anything is deleted, so one failing id throws and none are
     * deleted. querySqlTree returns the node's own id last, so a size of exactly one means no
     * children. For example, [7,5] for id 5 has size 2 and is rejected with "delete children
     * first". After that, any linked row aborts the call. Once all ids pass, one mapper call
     * deletes them together.
     */
    @Override
    public Boolean removes(Long[] ids) {
        if (ObjectUtils.isEmpty(ids)) {
            throw new BusinessException("批量删除不能为空！{ids}！" + ids);
        }
        for (Long pid : ids) {
            int id = pid.intValue();
            List<Integer> longs = this.querySqlTree(id);
            if (CollectionUtil.isNotEmpty(longs)) {
                if (1 != longs.size()) {
                    throw new BusinessException("请先删除子级");
                }
            }
            List<SysDrugClassificationMiddleEntity> list = classificationMiddleService.list(Wrappers.<SysDrugClassificationMiddleEntity>lambdaQuery().in(SysDrugClassificationMiddleEntity::getClassificationId, longs));
            if (!list.isEmpty()) {
                throw new BusinessException("当前分类已经使用不能为空删除！{ids}" + longs);
            }
        }
        return this.baseMapper.removes(ids);
    }


    /**
     * When the filter has no parent id, the root level is read from the first row's parentId, so
     * that row must belong to the top level, and its parentId must parse as an integer or parseInt
     * throws. With a parent id given, or with no rows, pid stays 0.
     */
    @Override
    public List<SysDrugClassificationVo> queryTree(SysDrugClassificationEntity entity) {
        List<SysDrugClassificationVo> listVo = this.baseMapper.queryTree(entity);
        int pid = 0;
        if (StrUtil.isBlank(entity.getParentId()) && !listVo.isEmpty()) {
            pid = Integer.parseInt(listVo.get(0).getParentId());
        }
        List<SysDrugClassificationVo> vv = this.buildChildTree(listVo, pid);
        return vv;

    }

    /**
     * 递归标记各节点是否有子节点
     */
    private List<SysDrugClassificationVo> buildChildTree(List<SysDrugClassificationVo> listVo, Integer pid) {
        // Only nodes whose parentId string equals pid are visited. Each one recurses into its own
        // children with its id as the next pid, so hasChildren is set on every matched node down
        // the tree.
        if (CollectionUtil.isNotEmpty(listVo)) {
            listVo.forEach(node -> {
                if (node.getParentId().equals(pid.toString())) {
                    this.buildChildTree(node.getChildren(), node.getId());
                    node.setHasChildren(!node.getChildren().isEmpty());
                }
            });
        }
        return listVo;
    }

    /**
     * 根据id查询树结构并返回所有子节点
     * 如果没有子节点，只返回父节点的id
     */
    @Override
    public List<Integer> querySqlTree(Integer pid) {
        // The first returned row is taken as the node for pid, and only its nested children are
        // walked.
        List<SysDrugClassificationVo> listVo = this.baseMapper.querySqlTree(pid);
        if (!listVo.isEmpty()) {
            List<SysDrugClassificationVo> children = listVo.get(0).getChildren();
            List<Integer> childrenIds = new ArrayList<>();
            List<Integer> ids = this.moduleRecursion(childrenIds, children, pid);
            // Descendant ids are added before the node itself, so for node 3 with children 4 and 5
            // the result ends with 3.
            ids.add(pid);
            return ids;
        }
        // An unknown pid gives null, not an empty list, and callers pass this value on.
        return null;
    }

    /**
     * Recursion searches the same listVo again with each matched node's id, adding a node's id
     * after its recursive call. Every id goes into the shared childrenIds list, which is returned.
     */
    private List<Integer> moduleRecursion(List<Integer> childrenIds, List<SysDrugClassificationVo> listVo, Integer pid) {
        if (!ObjectUtils.isEmpty(listVo)) {
            listVo.forEach(node -> {
                if (node.getParentId().equals(pid.toString())) {
                    this.moduleRecursion(childrenIds, listVo, node.getId());
                    childrenIds.add(node.getId());
                }
            });
        }
        return childrenIds;
    }

    /**
     * The page is limited to the subtree under dto.getId(), using ids from querySqlTree.
     */
    @Override
    public IPage<SysDrugClassificationMiddleVo> classPage(Page<SysDrugClassificationMiddleDto> page, SysDrugClassificationMiddleDto dto) {
        Integer id = dto.getId();
        List<Integer> longs = this.querySqlTree(id);
        return classificationMiddleMapper.classPage(page, dto, longs);
    }

    public SysDrugClassificationServiceImpl(SysDrugClassificationMiddleService classificationMiddleService, SysDrugClassificationMiddleMapper classificationMiddleMapper) {
        this.classificationMiddleService = classificationMiddleService;
        this.classificationMiddleMapper = classificationMiddleMapper;
    }
}
