/*
 * Manages wards for a tenant: it lists them as a page or as a parent/child tree, creates, edits
 * and batch-deletes them, and keeps their links to departments and doctors in two relation tables.
 * Both list methods fetch rows through the ward mapper's selectPageList and then pass them to
 * getDetailList, which attaches each ward's departments and doctors. Insert and update save the
 * ward row first and then write relation rows through the two private insert helpers, using the
 * ward id. Update deletes the ward's existing relation rows before adding them again. Every query
 * adds the tenant condition only when a tenant id is present.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ArrayUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.ward.QueryWardPageDto;
import com.eltavel.sys.api.enums.DelFlagEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.model.department.SysDepartmentEntity;
import com.eltavel.sys.api.model.ward.SysDoctorWardEntity;
import com.eltavel.sys.api.model.ward.SysWardDepartmentEntity;
import com.eltavel.sys.api.model.ward.SysWardEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.StringPinYinUtil;
import com.eltavel.sys.api.util.StringWubiUtil;
import com.eltavel.sys.api.vo.ward.SysWardVo;
import com.eltavel.sys.data.repository.SysDepartmentMapper;
import com.eltavel.sys.data.repository.SysDoctorMapper;
import com.eltavel.sys.data.repository.SysDoctorWardMapper;
import com.eltavel.sys.data.repository.SysWardDepartmentMapper;
import com.eltavel.sys.data.repository.SysWardMapper;
import com.eltavel.sys.web.service.SysWardService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 病区服务实现
 */
@Service
public class SysWardServiceImpl extends ServiceImpl<SysWardMapper, SysWardEntity> implements SysWardService {
    /**
     * Passed to every ExceptionUtils call so that validation failures are logged through this
     * class.
     */
    private Logger logger = LoggerFactory.getLogger(SysWardServiceImpl.class);

    @Resource
    private SysWardMapper sysWardMapper;

    @Resource
    private SysWardDepartmentMapper sysWardDepartmentMapper;

    @Resource
    private SysDepartmentMapper sysDepartmentMapper;

    @Resource
    private SysDoctorMapper sysDoctorMapper;

    @Resource
    private SysDoctorWardMapper sysDoctorWardMapper;

    /**
     * Builds the tree in memory from one flat list. The id map is built before linking, so a child
     * that comes before its parent in the list still finds it. Duplicate ward ids would make
     * Collectors.toMap throw IllegalStateException.
     */
    @Override
    public List<SysWardVo> selectTreeList(QueryWardPageDto dto) {
        Page<SysWardVo> page = new Page<>();
        // A negative size makes MyBatis-Plus pagination skip the limit, so the mapper returns
        // every matching ward instead of one page.
        page.setSize(-1L);
        List<SysWardVo> list = sysWardMapper.selectPageList(page, dto);
        if (!list.isEmpty()) {
            // 补充详情信息
            list = this.getDetailList(list, dto.getTenantId());
        }
        //将节点列表转换成map格式,目的是找父节点
        Map<Integer, SysWardVo> nodeMap = list.stream().collect(Collectors.toMap(SysWardVo::getId, Function.identity()));
        //定义数的根节点
        List<SysWardVo> treeList = new ArrayList<>();
        //开始构建
        for (SysWardVo treeNode : list) {
            // A null parentId marks a root. Only roots are returned; all other nodes are reachable
            // only through their parents' children lists.
            if (treeNode.getParentId() == null) {
                //根节点,添加到树中
                treeList.add(treeNode);
            } else {
                SysWardVo parentTree = nodeMap.get(treeNode.getParentId());
                // A node whose parent is not in the result, for example because the query filtered
                // the parent out, is left out of the tree: it is neither added as a root nor
                // attached as a child.
                if (parentTree != null) {
                    List<SysWardVo> children = parentTree.getChildren();
                    // The children list is created lazily. The map holds the same objects as the
                    // list, so attaching to parentTree also builds deeper levels. Example: wards 1
                    // (root), 2 (parent 1) and 3 (parent 2) give root 1 → 2 → 3 in any list order.
                    if (children == null) {
                        //如果父节点下没有子节点则创建
                        children = new ArrayList<>();
                        parentTree.setChildren(children);
                    }
                    //把子节点放入
                    children.add(treeNode);
                }
            }
        }
        //返回结果
        return treeList;
    }

    @Override
    public Page<SysWardVo> selectPageList(QueryWardPageDto dto) {
        // The same Page goes to the mapper, which runs the limited query on it, and is then
        // returned with its records replaced.
        Page<SysWardVo> page = new Page<>(dto.getCurrent(), dto.getSize());
        List<SysWardVo> list = sysWardMapper.selectPageList(page, dto);
        if (!list.isEmpty()) {
            // 补充详情信息
            list = this.getDetailList(list, dto.getTenantId());
        }
        // getDetailList fills in and returns the same list instance, so the page records carry the
        // department and doctor lists.
        page.setRecords(list);
        return page;
    }

    /**
     * Fills deptList and doctorList on each ward using two queries per relation: one for the
     * relation rows of all listed wards, then one for the referenced entities. Results are joined
     * in memory rather than queried per ward. The list must not be empty, because wardIds feeds an
     * IN condition; both callers check this first.
     */
    private List<SysWardVo> getDetailList(List<SysWardVo> list, Integer tenantId) {
        // 病区ID列表
        List<Integer> wardIds = list.stream().map(SysWardVo::getId)
                .collect(Collectors.toList());
        // 获取病区和科室的关联关系
        List<SysWardDepartmentEntity> wardDeptList = sysWardDepartmentMapper.selectList(Wrappers.<SysWardDepartmentEntity>lambdaQuery()
                .eq(tenantId != null, SysWardDepartmentEntity::getTenantId, tenantId)
                .in(SysWardDepartmentEntity::getWardId, wardIds)
                .eq(SysWardDepartmentEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue()));
        // When no ward has a department link, deptList is not set on any ward and keeps whatever
        // value the mapper gave it.
        if (!wardDeptList.isEmpty()) {
            // Null dept ids are dropped so that the IN list holds only real keys. The order of
            // distinct and filter does not change the result.
            List<Integer> deptIds = wardDeptList.stream().map(SysWardDepartmentEntity::getDeptId)
                    .distinct().filter(Objects::nonNull).collect(Collectors.toList());
            // Only departments that are not flagged as deleted and have status "0" come back, so
            // links to other departments end up with no entity.
            if (!deptIds.isEmpty()) {
                // 科室列表
                List<SysDepartmentEntity> deptList = sysDepartmentMapper.selectList(Wrappers.<SysDepartmentEntity>lambdaQuery()
                        .eq(tenantId != null, SysDepartmentEntity::getTenantId, tenantId)
                        .eq(SysDepartmentEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                        .eq(SysDepartmentEntity::getStatus, "0")
                        .in(SysDepartmentEntity::getId, deptIds));
                // 科室id和对象map
                Map<Integer, SysDepartmentEntity> deptMap = deptList.stream().collect(Collectors.toMap(SysDepartmentEntity::getId, Function.identity()));
                // Relation rows are grouped by ward id so each ward's links can be read back with
                // one map lookup.
                Map<Integer, List<SysWardDepartmentEntity>> relationMap = wardDeptList.stream()
                        .collect(Collectors.groupingBy(SysWardDepartmentEntity::getWardId));
                // 设置科室
                for (Map.Entry<Integer, List<SysWardDepartmentEntity>> entry : relationMap.entrySet()) {
                    List<SysWardDepartmentEntity> wardDepts = entry.getValue();
                    for (SysWardDepartmentEntity wardDept : wardDepts) {
                        // Each relation row is decorated with its department. A null result here
                        // means the department was filtered out, and that link is skipped when the
                        // list is assembled.
                        SysDepartmentEntity deptEntity = deptMap.get(wardDept.getDeptId());
                        if (deptEntity != null) {
                            wardDept.setDeptEntity(deptEntity);
                        }
                    }
                }
                // 赋值
                for (SysWardVo vo : list) {
                    // A ward with no relation rows gets an empty list rather than null. Example:
                    // ward 4 linked to departments 10 and 11, where only 10 is active, gets [10].
                    List<SysWardDepartmentEntity> relationList = relationMap.getOrDefault(vo.getId(), new ArrayList<>());
                    List<SysDepartmentEntity> depts = relationList.stream()
                            .map(SysWardDepartmentEntity::getDeptEntity).filter(Objects::nonNull).collect(Collectors.toList());
                    vo.setDeptList(depts);
                }
            }
        }

        // 获取病区和人员的关联关系
        List<SysDoctorWardEntity> doctorWardList = sysDoctorWardMapper.selectList(Wrappers.<SysDoctorWardEntity>lambdaQuery()
                .eq(tenantId != null, SysDoctorWardEntity::getTenantId, tenantId)
                .eq(SysDoctorWardEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                .in(SysDoctorWardEntity::getWardId, wardIds));
        // The doctor pass mirrors the department pass. If no doctor links exist, doctorList stays
        // untouched on every ward.
        if (!doctorWardList.isEmpty()) {
            List<Integer> doctorIds = doctorWardList.stream().map(SysDoctorWardEntity::getDoctorId)
                    .distinct().filter(Objects::nonNull).collect(Collectors.toList());
            // As with departments, only doctors that are not flagged as deleted and have status
            // "0" are loaded, so links to other doctors are dropped.
            if (!doctorIds.isEmpty()) {
                // 职工列表
                List<SysDoctorEntity> doctorList = sysDoctorMapper.selectList(Wrappers.<SysDoctorEntity>lambdaQuery()
                        .eq(tenantId != null, SysDoctorEntity::getTenantId, tenantId)
                        .eq(SysDoctorEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                        .eq(SysDoctorEntity::getStatus, "0")
                        .in(SysDoctorEntity::getId, doctorIds));
                // 职工id和对象map
                Map<Integer, SysDoctorEntity> doctorMap = doctorList.stream().collect(Collectors.toMap(SysDoctorEntity::getId, Function.identity()));
                Map<Integer, List<SysDoctorWardEntity>> relationMap = doctorWardList.stream()
                        .collect(Collectors.groupingBy(SysDoctorWardEntity::getWardId));
                // 设置人员
                for (Map.Entry<Integer, List<SysDoctorWardEntity>> entry : relationMap.entrySet()) {
                    List<SysDoctorWardEntity> relations = entry.getValue();
                    for (SysDoctorWardEntity relation : relations) {
                        // A relation row keeps a null doctor when the doctor did not pass the
                        // filters. Such rows are removed by the nonNull filter below.
                        SysDoctorEntity doctorEntity = doctorMap.get(relation.getDoctorId());
                        if (doctorEntity != null) {
                            relation.setDoctor(doctorEntity);
                        }
                    }
                }
                // 赋值
                for (SysWardVo vo : list) {
                    // Wards without doctor links get an empty list. Several relation rows that
                    // point at the same doctor each contribute that doctor once, so the doctor can
                    // appear repeatedly.
                    List<SysDoctorWardEntity> relationList = relationMap.getOrDefault(vo.getId(), new ArrayList<>());
                    List<SysDoctorEntity> doctors = relationList.stream()
                            .map(SysDoctorWardEntity::getDoctor).filter(Objects::nonNull).collect(Collectors.toList());
                    vo.setDoctorList(doctors);
                }
            }
        }
        // Returns the input list itself, which has been changed in place.
        return list;
    }

    /**
     * Checks for blocking links before deleting anything. The ward rows are removed last, and
     * their relation rows are not touched here.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void deleteList(Integer[] ids, Integer tenantId) {
        // Covers both a null and a zero-length ids array.
        if (ArrayUtil.isEmpty(ids)) {
            ExceptionUtils.createException(logger, true, "500", "批量删除病区时，主键ID不可为空！");
        }
        // 科室病区
        List<SysWardDepartmentEntity> deptWard = sysWardDepartmentMapper.selectList(Wrappers.<SysWardDepartmentEntity>lambdaQuery()
                .eq(tenantId != null, SysWardDepartmentEntity::getTenantId, tenantId)
                .eq(SysWardDepartmentEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                .in(SysWardDepartmentEntity::getWardId, ids));
        // A ward is blocked only by a link to a department that is itself not flagged as deleted
        // and has status "0". Links to deleted or inactive departments do not prevent deletion.
        if (!deptWard.isEmpty()) {
            List<Integer> deptIds = deptWard.stream().map(SysWardDepartmentEntity::getDeptId)
                    .filter(Objects::nonNull).distinct().collect(Collectors.toList());
            // 判断是否存在关联的科室
            List<SysDepartmentEntity> deptList = sysDepartmentMapper.selectList(Wrappers.<SysDepartmentEntity>lambdaQuery()
                    .eq(tenantId != null, SysDepartmentEntity::getTenantId, tenantId)
                    .eq(SysDepartmentEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                    .eq(SysDepartmentEntity::getStatus, "0")
                    .in(SysDepartmentEntity::getId, deptIds));
            if (!deptList.isEmpty()) {
                ExceptionUtils.createException(logger, true, "500", "存在关联的科室，删除失败！");
            }
        }
        // 判断是否存在关联的人员
        List<SysDoctorWardEntity> doctorWardList = sysDoctorWardMapper.selectList(Wrappers.<SysDoctorWardEntity>lambdaQuery()
                .eq(tenantId != null, SysDoctorWardEntity::getTenantId, tenantId)
                .eq(SysDoctorWardEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                .in(SysDoctorWardEntity::getWardId, ids));
        // Uses the same rule for doctors. Example: ward 3 linked only to a doctor flagged as
        // deleted passes this check.
        if (!doctorWardList.isEmpty()) {
            List<Integer> doctorIds = doctorWardList.stream().map(SysDoctorWardEntity::getDoctorId)
                    .filter(Objects::nonNull).distinct().collect(Collectors.toList());
            List<SysDoctorEntity> doctorList = sysDoctorMapper.selectList(Wrappers.<SysDoctorEntity>lambdaQuery()
                    .eq(tenantId != null, SysDoctorEntity::getTenantId, tenantId)
                    .eq(SysDoctorEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                    .eq(SysDoctorEntity::getStatus, "0")
                    .in(SysDoctorEntity::getId, doctorIds));
            if (!doctorList.isEmpty()) {
                ExceptionUtils.createException(logger, true, "500", "存在关联的人员，删除失败！");
            }
        }
        // Deletes through the mapper's deletList with the tenant id. The returned row count goes
        // to ExceptionUtils together with the failure message.
        int deleteCount = sysWardMapper.deletList(ids, tenantId);
        ExceptionUtils.createException(logger, deleteCount, "500", "病区删除失败！");
    }

    /**
     * Rewrites the ward row and then replaces both relation sets completely. Any department or
     * doctor id missing from the entity loses its link.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void update(SysWardEntity entity) {
        // The id is required both for updateById and for scoping the relation deletes below.
        if (entity.getId() == null) {
            ExceptionUtils.createException(logger, true, "500", "编辑病区时，主键ID不可为空！");
        }
        Integer tenantId = entity.getTenantId();
        String wardName = entity.getWardName();
        Integer operatorId = entity.getUpdateId();
        String operatorName = entity.getUpdateName();
        Integer wardId = entity.getId();
        // 判断病区是否存在
        SysWardEntity dbWard = sysWardMapper.selectOne(Wrappers.<SysWardEntity>lambdaQuery()
                .eq(tenantId != null, SysWardEntity::getTenantId, tenantId)
                .eq(SysWardEntity::getWardName, wardName)
                .eq(SysWardEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue()));
        // The name must be unique among live wards of the tenant, but the ward's own current name
        // is allowed. Example: saving ward 5 with its unchanged name passes; renaming it to the
        // name of ward 7 fails.
        if (dbWard != null && !dbWard.getId().equals(entity.getId())) {
            ExceptionUtils.createException(logger, true, "500", "编辑病区时，病区已存在！");
        }

        // The pinyin initials and wubi code are regenerated from the new name so that search codes
        // stay in line with the ward name.
        entity.setPyCode(StringPinYinUtil.toFirstChar(wardName));
        entity.setWbCode(StringWubiUtil.getWbCode(wardName));
        // The operator id and name are written back from the values read at the start, so the
        // update fields come from the caller's entity.
        entity.setUpdateId(operatorId);
        entity.setUpdateName(operatorName);
        entity.setUpdateTime(new Date());
        sysWardMapper.updateById(entity);
        // 删除科室病区关联关系
        LambdaQueryWrapper<SysWardDepartmentEntity> deleteRelationWrapper = Wrappers.lambdaQuery();
        deleteRelationWrapper.eq(tenantId != null, SysWardDepartmentEntity::getTenantId, tenantId);
        deleteRelationWrapper.eq(SysWardDepartmentEntity::getWardId, wardId);
        // Removes every department link of this ward under the tenant condition before the new
        // ones are added.
        sysWardDepartmentMapper.delete(deleteRelationWrapper);
        // 新增科室病区关联关系
        if (entity.getDeptIds() != null && !entity.getDeptIds().isEmpty()) {
            // When deptIds is null or empty, no links are re-added, so the ward ends up with no
            // departments.
            this.insertRelationList(entity.getDeptIds(), tenantId, wardId, operatorId, operatorName);
        }
        // 删除人员病区关联关系
        LambdaQueryWrapper<SysDoctorWardEntity> deleteDoctorRelation = Wrappers.lambdaQuery();
        deleteDoctorRelation.eq(tenantId != null, SysDoctorWardEntity::getTenantId, tenantId);
        deleteDoctorRelation.eq(SysDoctorWardEntity::getWardId, wardId);
        // Doctor links are cleared the same way. A null or empty doctorIds leaves the ward with no
        // doctors.
        sysDoctorWardMapper.delete(deleteDoctorRelation);
        // 新增人员病区关联
        if (entity.getDoctorIds() != null && !entity.getDoctorIds().isEmpty()) {
            this.insertDoctorRelationList(entity.getDoctorIds(), tenantId, wardId, operatorId, operatorName);
        }
    }

    /**
     * Creates the ward and its initial links. Unlike update, any live ward with the same name
     * blocks creation.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void insert(SysWardEntity entity) {
        Integer tenantId = entity.getTenantId();
        String wardName = entity.getWardName();
        Integer operatorId = entity.getCreateId();
        String operatorName = entity.getCreateName();
        // 判断病区是否存在
        SysWardEntity dbWard = sysWardMapper.selectOne(Wrappers.<SysWardEntity>lambdaQuery()
                .eq(tenantId != null, SysWardEntity::getTenantId, tenantId)
                .eq(SysWardEntity::getWardName, wardName)
                .eq(SysWardEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue()));
        if (dbWard != null) {
            ExceptionUtils.createException(logger, true, "500", "新增病区时，病区已存在！");
        }
        // Search codes are derived from the name before insert, the same way as in update.
        entity.setPyCode(StringPinYinUtil.toFirstChar(wardName));
        entity.setWbCode(StringWubiUtil.getWbCode(wardName));
        entity.setCreateId(operatorId);
        entity.setCreateName(operatorName);
        sysWardMapper.insert(entity);
        // The id is read after the insert because the relation rows need the new ward's key. This
        // depends on insert writing the generated key back into the entity.
        Integer wardId = entity.getId();

        if (entity.getDeptIds() != null && !entity.getDeptIds().isEmpty()) {
            // 新增科室病区关联关系
            this.insertRelationList(entity.getDeptIds(), tenantId, wardId, operatorId, operatorName);
        }
        if (entity.getDoctorIds() != null && !entity.getDoctorIds().isEmpty()) {
            // 新增人员病区关联
            this.insertDoctorRelationList(entity.getDoctorIds(), tenantId, wardId, operatorId, operatorName);
        }
    }

    /**
     * 插入人员关联关系
     *
     * @param doctorIds
     * @param tenantId
     * @param wardId
     * @param operatorId
     * @param operatorName
     */
    private void insertDoctorRelationList(List<Integer> doctorIds, Integer tenantId, Integer wardId, Integer operatorId, String operatorName) {
        // Builds one relation row per doctor id, stamped with the ward, tenant and operator.
        // Duplicate ids produce duplicate rows. Callers pass only non-empty lists, so insertList
        // always receives at least one row.
        List<SysDoctorWardEntity> relationList = doctorIds.stream().map(doctorId -> {
            SysDoctorWardEntity doctorWard = new SysDoctorWardEntity();
            doctorWard.setTenantId(tenantId);
            doctorWard.setDoctorId(doctorId);
            doctorWard.setWardId(wardId);
            doctorWard.setOperatorId(operatorId);
            doctorWard.setOperatorName(operatorName);
            return doctorWard;
        }).collect(Collectors.toList());
        sysDoctorWardMapper.insertList(relationList);
    }

    /**
     * 插入关联关系
     *
     * @param deptIds
     * @param tenantId
     * @param wardId
     * @param operatorId
     * @param operatorName
     */
    private void insertRelationList(List<Integer> deptIds, Integer tenantId,
                                    Integer wardId, Integer operatorId, String operatorName) {
        // Builds one relation row per department id in input order and inserts them in a single
        // insertList call. Callers ensure the list is non-empty.
        List<SysWardDepartmentEntity> relationList = deptIds.stream().map(deptId -> {
            SysWardDepartmentEntity deptWard = new SysWardDepartmentEntity();
            deptWard.setTenantId(tenantId);
            deptWard.setDeptId(deptId);
            deptWard.setWardId(wardId);
            deptWard.setOperatorId(operatorId);
            deptWard.setOperatorName(operatorName);
            return deptWard;
        }).collect(Collectors.toList());
        sysWardDepartmentMapper.insertList(relationList);
    }
}
