/*
 * Implements the department service, combining department, doctor, ward and department-ward
 * relation mappers. The list queries load flat department rows, then attach doctors and linked
 * wards by department id. getWardList resolves wards in two bulk queries and is shared by both
 * list methods. Save and update write the department row, rewrite its ward relation rows and then
 * notify hsUploadExtend. Delete first runs three guard checks in order (linked doctors, child
 * departments, enabled wards), any of which aborts through an exception before rows are removed.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.department.SysDepartmentDTO;
import com.eltavel.sys.api.dto.department.SysDepartmentSaveDTO;
import com.eltavel.sys.api.dto.department.SysDepartmentUpdateDTO;
import com.eltavel.sys.api.enums.DelFlagEnum;
import com.eltavel.sys.api.enums.StatusEnum;
import com.eltavel.sys.api.enums.SysCommonEnum;
import com.eltavel.sys.api.enums.SysDepartmentEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysDoctorEntity;
import com.eltavel.sys.api.model.base.BaseEntity;
import com.eltavel.sys.api.model.department.SysDepartmentEntity;
import com.eltavel.sys.api.model.ward.SysWardDepartmentEntity;
import com.eltavel.sys.api.model.ward.SysWardEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.TreeUtils;
import com.eltavel.sys.api.vo.department.DeptWithUserInfoVo;
import com.eltavel.sys.api.vo.department.SysDepartmentVo;
import com.eltavel.sys.data.repository.SysDepartmentMapper;
import com.eltavel.sys.data.repository.SysDoctorMapper;
import com.eltavel.sys.data.repository.SysWardDepartmentMapper;
import com.eltavel.sys.data.repository.SysWardMapper;
import com.eltavel.sys.web.call_function.HsUploadExtend;
import com.eltavel.sys.web.service.SysDepartmentService;

import enums.ConstantsEnums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 描述：科室Service实现
 */
@Service
public class SysDepartmentServiceImpl extends ServiceImpl<SysDepartmentMapper, SysDepartmentEntity> implements SysDepartmentService {

    @Resource
    private SysDepartmentMapper sysDepartmentMapper;

    @Resource
    private SysDoctorMapper sysDoctorMapper;

    @Resource
    private SysWardDepartmentMapper sysWardDepartmentMapper;

    @Resource
    private SysWardMapper sysWardMapper;

    private Logger logger = LoggerFactory.getLogger(SysDepartmentServiceImpl.class);
    /**
     * Called with the department id after a successful save or update, once the relation rows have
     * been written.
     */
    @Autowired
    private HsUploadExtend hsUploadExtend;

    @Override
    public List<DeptWithUserInfoVo> selectListByIdWithUserInfo(SysDepartmentDTO sysDepartment) {
        // Delegates directly to the mapper with the whole DTO as its parameter object; no
        // filtering or post-processing happens here.
        return sysDepartmentMapper.selectListByIdWithUserInfo(sysDepartment);
    }

    /**
     * 查询科室列表
     *
     * @param sysDepartmentDTO 科室对象
     * @return 科室集合
     */
    @Override
    public List<SysDepartmentEntity> selectDeptList(SysDepartmentDTO sysDepartmentDTO) {
        // Each condition is added only when its DTO value is present, so an empty DTO apart from
        // nulls returns every department row; status and delete flag are matched as strings.
        List<SysDepartmentEntity> list = sysDepartmentMapper.selectList(Wrappers.<SysDepartmentEntity>lambdaQuery()
                .eq(StrUtil.isNotEmpty(sysDepartmentDTO.getDepartmentType()), SysDepartmentEntity::getDepartmentType, sysDepartmentDTO.getDepartmentType())
                .eq(StrUtil.isNotEmpty(sysDepartmentDTO.getStatus()), SysDepartmentEntity::getStatus, sysDepartmentDTO.getStatus())
                .eq(StrUtil.isNotEmpty(sysDepartmentDTO.getDelFlag()), BaseEntity::getDelFlag, sysDepartmentDTO.getDelFlag())
                .eq(sysDepartmentDTO.getTenantId() != null, SysDepartmentEntity::getTenantId, sysDepartmentDTO.getTenantId()));
        return list;
    }

    @Override
    public void sysDepartmentSave(SysDepartmentSaveDTO dto) {
        // The duplicate-name check runs before the insert, within the same tenant and among
        // non-deleted rows only.
        checkDepartmentName(dto.getDepartmentName(), dto.getTenantId());

        SysDepartmentEntity entity = new SysDepartmentEntity();
        // Spring copies properties with matching names and types, so the ward id list and any
        // DTO-only fields are not stored on the department row itself.
        BeanUtils.copyProperties(dto, entity);
        int rows = sysDepartmentMapper.insert(entity);
        ExceptionUtils.createException(logger, rows, SysDepartmentEnum.SYS_DEPARTMENT_INSERT_ERROR.getCode(), SysDepartmentEnum.SYS_DEPARTMENT_INSERT_ERROR.getName());

        // Relation rows are written only after the insert, because they need the id that
        // MyBatis-Plus fills into entity during insert.
        if (dto.getWardIds() != null && !dto.getWardIds().isEmpty()) {
            insertWardDeptList(dto.getWardIds(), entity.getId(), entity.getTenantId(), dto.getCreateId(),dto.getCreateName());
        }
        // Notification happens last, after both the department and its ward links exist.
        hsUploadExtend.uploadDeptContrastNewContext(entity.getId());
    }


    /**
     * Builds one relation row per ward id, keeping the list order; duplicate ward ids are not
     * collapsed, so each produces its own row. The caller must pass a non-empty list.
     */
    private void insertWardDeptList(List<Integer> wardIds, Integer deptId, Integer tenantId, Integer operatorId, String operatorName) {
        //关联表批量新增
        List<SysWardDepartmentEntity> deptWardList = wardIds.stream().map(wardId -> {
            SysWardDepartmentEntity deptWard = new SysWardDepartmentEntity();
            deptWard.setTenantId(tenantId);
            deptWard.setDeptId(deptId);
            deptWard.setWardId(wardId);
            deptWard.setOperatorId(operatorId);
            deptWard.setOperatorName(operatorName);
            return deptWard;
        }).collect(Collectors.toList());
        // A single batch call writes all rows, rather than one insert per ward.
        sysWardDepartmentMapper.insertList(deptWardList);
    }

    /**
     * 科室查询列表数据
     *
     * @param dto
     * @return
     */
    @Override
    public List<SysDepartmentVo> sysDepartmentSelect(SysDepartmentDTO dto) {
        //全部科室列表
        List<SysDepartmentVo> list = sysDepartmentMapper.sysDepartmentSelect(dto);
        //租户id
        Integer tenantId = dto.getTenantId();
        // Returning early also avoids building IN queries with an empty id list below.
        if (CollectionUtils.isEmpty(list)) {
            return list;
        }
        //查询科室下面的医生
        List<Integer> deptIds = list.stream().map(SysDepartmentVo::getId).collect(Collectors.toList());
        //填充病区列表数据
        list = getWardList(list, tenantId, deptIds);
        // Only non-deleted doctors with status "0" are attached here, unlike
        // sysDepartmentSelectFast, which does not filter doctors by status.
        List<SysDoctorEntity> doctorList = sysDoctorMapper.selectList(Wrappers.<SysDoctorEntity>lambdaQuery()
                .eq(tenantId != null, SysDoctorEntity::getTenantId, tenantId)
                .eq(SysDoctorEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                .eq(SysDoctorEntity::getStatus, "0")
                .in(SysDoctorEntity::getDepartmentId, deptIds));
        //按照科室分组
        Map<String, List<SysDoctorEntity>> doctorMap = doctorList.stream().collect(Collectors.groupingBy(SysDoctorEntity::getDepartmentId));
        // Doctor departmentId is a String, so the map is keyed by text and each VO looks itself up
        // with getId().toString(); for example, department 12 looks up key "12" and gets an empty
        // list when none match.
        for (SysDepartmentVo vo : list) {
            //填充医生数据
            List<SysDoctorEntity> doctors = doctorMap.getOrDefault(vo.getId().toString(), new ArrayList<>());
            vo.setDoctorList(doctors);
        }
        //单条数据特殊处理
        if (list.size() == 1) {
            // With a single row there are no other rows that could be its children, so no pruning
            // is needed.
            return list;
        }
        // tempList starts as a copy so arrangeData can remove entries from it while still walking
        // the original list.
        List<SysDepartmentVo> tempList = new ArrayList<>();
        tempList.addAll(list);
        // Every id found in any VO's children is removed from tempList, leaving only rows that are
        // nobody's child. For example, rows 1, 2 and 3 where 2 and 3 are children of 1 reduce to
        // [1].
        arrangeData(list, tempList);
        return tempList;
    }

    /**
     * 获取科室对应的病区
     *
     * @param list
     * @param tenantId
     * @param deptIds
     * @return
     */
    public List<SysDepartmentVo> getWardList(List<SysDepartmentVo> list, Integer tenantId, List<Integer> deptIds) {
        // 一次性获取所有相关科室的病区信息
        List<SysWardDepartmentEntity> relationList = sysWardDepartmentMapper.selectList(Wrappers.<SysWardDepartmentEntity>lambdaQuery()
                .eq(tenantId != null, SysWardDepartmentEntity::getTenantId, tenantId)
                .in(SysWardDepartmentEntity::getDeptId, deptIds)
                .eq(SysWardDepartmentEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue()));
        // 创建科室ID到病区ID列表的映射
        Map<Integer, List<SysWardDepartmentEntity>> relationMap = relationList.stream().collect(Collectors.groupingBy(SysWardDepartmentEntity::getDeptId));
        //去重wardId集合
        List<Integer> wardIds = relationList.stream()
                .map(SysWardDepartmentEntity::getWardId)
                .distinct()
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // When no relation points to a ward, the ward query is skipped and wardList is left unset
        // on every VO.
        if (!wardIds.isEmpty()) {
            // 一次性获取所有相关病区信息
            List<SysWardEntity> wardList = sysWardMapper.selectList(Wrappers.<SysWardEntity>lambdaQuery()
                    .eq(tenantId != null, SysWardEntity::getTenantId, tenantId)
                    .eq(SysWardEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                    .eq(SysWardEntity::getEnableStatus, StatusEnum.ENABLED.getValue())
                    .in(SysWardEntity::getId, wardIds));

            // 创建病区ID到病区实体的映射
            Map<Integer, SysWardEntity> wardMap = wardList.stream().collect(Collectors.toMap(SysWardEntity::getId, Function.identity()));

            // 填充病区信息到关联关系中
            for (Map.Entry<Integer, List<SysWardDepartmentEntity>> entry : relationMap.entrySet()) {
                List<SysWardDepartmentEntity> relations = entry.getValue();
                for (SysWardDepartmentEntity relation : relations) {
                    // Relations whose ward is deleted, disabled or outside the tenant find no
                    // entry in wardMap and keep a null wardEntity.
                    SysWardEntity wardEntity = wardMap.get(relation.getWardId());
                    if (wardEntity != null) {
                        relation.setWardEntity(wardEntity);
                    }
                }
            }

            // 填充科室VO的病区信息
            for (SysDepartmentVo vo : list) {
                // Those null wardEntity values are filtered out here, so a department lists only
                // enabled, non-deleted wards; a department with no relations gets an empty list.
                List<SysWardDepartmentEntity> relations = relationMap.getOrDefault(vo.getId(), new ArrayList<>());
                List<SysWardEntity> wards = relations.stream()
                        .map(SysWardDepartmentEntity::getWardEntity)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
                vo.setWardList(wards);
            }
        }
        return list;
    }

    @Override
    public List<SysDepartmentVo> sysDepartmentSelectFast(SysDepartmentDTO dto) {
        //租户id
        Integer tenantId = dto.getTenantId();
        // normalSelect returns a flat list here; nesting happens at the end of this block.
        List<SysDepartmentVo> list = sysDepartmentMapper.normalSelect(dto);
        if (!CollectionUtils.isEmpty(list)) {
            // The doctor query is not restricted to these departments' ids; it loads every
            // non-deleted doctor of the tenant that has a department and matches them by id text
            // afterwards.
            List<SysDoctorEntity> doctorEntityList = sysDoctorMapper.selectList(new LambdaQueryWrapper<SysDoctorEntity>()
                    .eq(tenantId != null, SysDoctorEntity::getTenantId, tenantId)
                    .eq(SysDoctorEntity::getDelFlag, "0").isNotNull(SysDoctorEntity::getDepartmentId));
            Map<String, List<SysDoctorEntity>> doctorMap = doctorEntityList.stream().collect(Collectors.groupingBy(SysDoctorEntity::getDepartmentId));
            for (SysDepartmentVo n : list) {
                List<SysDoctorEntity> nDoctorList = doctorMap.getOrDefault(n.getId().toString(), new ArrayList<>());
                n.setDoctorList(nDoctorList);
            }
            // Wards are attached before the tree is built, so nested children already carry their
            // ward lists.
            List<Integer> deptIds = list.stream().map(SysDepartmentVo::getId).collect(Collectors.toList());
            //填充病区列表数据
            list = getWardList(list, tenantId, deptIds);
            // TreeUtils is given the id, parent-id and children field names, and the returned
            // nested list replaces the flat one.
            list = new TreeUtils().treeList(list, new String[]{"id", "departmentParentId", "children"});
        }
        return list;
    }

    /**
     * 根据医院查询第一层数据
     *
     * @param hospitalId
     * @return
     */

    @Override
    public List<SysDepartmentVo> sysDepartmentGetOneLevel(Integer hospitalId) {
        //全部科室列表
        SysDepartmentDTO dto = new SysDepartmentDTO();
        // Parent id 0 selects top-level departments of the given hospital.
        dto.setDepartmentParentId(0);
        dto.setHospitalId(hospitalId);
        List<SysDepartmentVo> list = sysDepartmentMapper.normalSelect(dto);
        return list;
    }

    /**
     * 查询科室列表（正常）
     *
     * @param dto
     * @return
     */
    @Override
    public List<SysDepartmentVo> sysDepartmentSelectList(SysDepartmentDTO dto) {
        //全部科室列表
        List<SysDepartmentVo> list = sysDepartmentMapper.sysDepartmentSelect(dto);
        return list;
    }

    /**
     * 科室查询列表详情(回)
     *
     * @param id
     * @return
     */
    @Override
    public SysDepartmentVo queryById(Integer id) {
        // Returns null when no row has this id; otherwise a VO holding only the properties copied
        // from the entity, with no doctors, wards or children.
        SysDepartmentEntity sysDepartmentEntity = sysDepartmentMapper.selectById(id);
        if (Objects.nonNull(sysDepartmentEntity)) {
            SysDepartmentVo sysDepartmentVo = new SysDepartmentVo();
            BeanUtils.copyProperties(sysDepartmentEntity, sysDepartmentVo);
            return sysDepartmentVo;
        }
        return null;
    }

    @Override
    public SysDepartmentEntity selectDepartmentByRefId(Integer departmentId) {
        return sysDepartmentMapper.selectDepartmentByRefId(departmentId);
    }

    /**
     * 科室医生查询
     *
     * @param dto
     * @return
     */
    @Override
    public List<SysDepartmentVo> sysDepartmentAndDoctorSelect(SysDepartmentDTO dto) {
        // Reuses the tree built by sysDepartmentSelectFast, including its ward lists.
        List<SysDepartmentVo> list = sysDepartmentSelectFast(dto);
        if (!CollectionUtils.isEmpty(list)) {
            // Keeps only the group whose parent id is 0, that is, the roots; deeper departments
            // stay reachable through children. For example, departments 1 and 2 with parent 0 and
            // department 3 with parent 1 yield [1, 2].
            list = list.stream().collect(Collectors.groupingBy(SysDepartmentVo::getDepartmentParentId)).get(0);
            // Returns null rather than an empty list when no department has parent id 0.
            if (list == null) {
                return null;
            }
            // This doctor query has no tenant condition, and its results replace the doctor lists
            // already set by sysDepartmentSelectFast.
            List<SysDoctorEntity> doctorList = sysDoctorMapper.selectList(Wrappers.<SysDoctorEntity>lambdaQuery()
                    .eq(SysDoctorEntity::getDelFlag, "0").isNotNull(SysDoctorEntity::getDepartmentId));
            //查询科室下面的医生
            Map<String, List<SysDoctorEntity>> doctorMap = new HashMap<>(10);
            if (!CollectionUtils.isEmpty(doctorList)) {
                doctorMap = doctorList.stream().collect(Collectors.groupingBy(SysDoctorEntity::getDepartmentId));
            }
            // Walks the whole tree; a department with no doctors gets null from the map rather
            // than an empty list.
            arrangeDeptAndDoctorData(list, doctorMap);
            return list;
        }
        return list;
    }

    /**
     * 科室编辑
     *
     * @param dto
     */

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void sysDepartmentUpdate(SysDepartmentUpdateDTO dto) {
        // The name check is skipped when the name is unchanged, so keeping a department's own name
        // does not collide with its existing row.
        SysDepartmentEntity oldEntity = sysDepartmentMapper.selectById(dto.getId());
        //修改名称与当前名称不同时校验科室名称
        if (!oldEntity.getDepartmentName().equals(dto.getDepartmentName())) {
            checkDepartmentName(dto.getDepartmentName(), dto.getTenantId());
        }

        SysDepartmentEntity entity = new SysDepartmentEntity();
        BeanUtils.copyProperties(dto, entity);
        // updateById writes only the non-null fields copied from the DTO, plus the fresh update
        // time.
        entity.setUpdateTime(new Date());
        int rows = sysDepartmentMapper.updateById(entity);
        ExceptionUtils.createException(logger, rows, SysDepartmentEnum.SYS_DEPARTMENT_INSERT_ERROR.getCode(), SysDepartmentEnum.SYS_DEPARTMENT_INSERT_ERROR.getName());

        //先删除旧的关联关系，再创建新的关联关系
        LambdaQueryWrapper<SysWardDepartmentEntity> deleteWrapper = Wrappers.lambdaQuery();
        // All existing relation rows for this department are deleted before new ones are inserted,
        // so the ward list in the DTO fully replaces the old links; an empty or null list leaves
        // the department with no wards.
        deleteWrapper.eq(dto.getTenantId() != null, SysWardDepartmentEntity::getTenantId, dto.getTenantId());
        deleteWrapper.eq(SysWardDepartmentEntity::getDeptId, dto.getId());
        sysWardDepartmentMapper.delete(deleteWrapper);
        if (dto.getWardIds() != null && !dto.getWardIds().isEmpty()) {
            insertWardDeptList(dto.getWardIds(), dto.getId(), dto.getTenantId(), dto.getUpdateId(), dto.getUpdateName());
        }
        // Runs inside the transaction, so an exception propagating from this call rolls back the
        // update and the relation changes together.
        hsUploadExtend.updateDeptContrastNewContext(entity.getId());
    }

    /**
     * 科室删除
     *
     * @param ids
     * @param tenantId
     */
    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public void sysDepartmentDelete(Integer[] ids, Integer tenantId) {
        // A null or zero-length array is rejected before any query is built.
        if (ArrayUtil.isEmpty(ids)) {
            throw new BusinessException(SysCommonEnum.ARRAY_LENGTH_IS_ZERO.getCode(), SysCommonEnum.ARRAY_LENGTH_IS_ZERO.getName());
        }
        //是否有用户关联
        checkDeptByUseDoctor(ids);
        //是否有子科室
        checkDeptHaveChild(ids);
        //校验是否有病区关联
        checkRelationWard(ids, tenantId);
        // Reached only when all three checks returned without throwing.
        int rows = sysDepartmentMapper.sysDepartmentDelete(ids);
        // The affected-row count from the delete is handed to ExceptionUtils together with the
        // department error code.
        ExceptionUtils.createException(logger, rows, SysDepartmentEnum.SYS_DEPARTMENT_INSERT_ERROR.getCode(), SysDepartmentEnum.SYS_DEPARTMENT_INSERT_ERROR.getName());
        //删除关联关系
        sysWardDepartmentMapper.deleteListByDeptIds(ids, tenantId);
    }

    /**
     * 是否有病区关联
     *
     * @param ids
     * @param tenantId
     */
    private void checkRelationWard(Integer[] ids, Integer tenantId) {
        //是否有病区关联
        List<SysWardDepartmentEntity> deptWards = sysWardDepartmentMapper.selectList(Wrappers.lambdaQuery(SysWardDepartmentEntity.class)
                .eq(SysWardDepartmentEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                .in(SysWardDepartmentEntity::getDeptId, ids));
        // Relations are looked up across all tenants by department id only; the tenantId argument
        // is not used in these queries.
        if (!deptWards.isEmpty()) {
            List<Integer> wardIds = deptWards.stream()
                    .map(SysWardDepartmentEntity::getWardId)
                    .distinct()
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
            // Only non-deleted, enabled wards count, so links to disabled wards do not block
            // deletion; those links are then removed by deleteListByDeptIds.
            List<SysWardEntity> wardList = sysWardMapper.selectList(Wrappers.lambdaQuery(SysWardEntity.class)
                    .eq(SysWardEntity::getDelFlag, DelFlagEnum.NOT_FLAG.getValue())
                    .eq(SysWardEntity::getEnableStatus, StatusEnum.ENABLED.getValue())
                    .in(SysWardEntity::getId, wardIds));
            // Any one enabled ward linked to any of the ids aborts the whole delete.
            if (!wardList.isEmpty()) {
                ExceptionUtils.createException(logger, true, "500", "存在关联的病区！删除失败！");
            }
        }
    }

    /**
     * 获取某科室列表下面的所有子(id)
     *
     * @param id
     * @return
     */
    @Override
    public List<Integer> sysDepartmentGetAllIds(Integer id) {
        SysDepartmentDTO dto = new SysDepartmentDTO();
        dto.setId(id);
        // The DTO carries only the id, and getAllId collects each returned row and then its
        // children recursively; the result is empty when nothing matches.
        List<SysDepartmentVo> list = sysDepartmentMapper.sysDepartmentSelect(dto);
        List<Integer> ids = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            getAllId(list, ids);
            return ids;
        }
        return ids;
    }

    /**
     * 判断是否有用户关联
     *
     * @param ids
     */
    public void checkDeptByUseDoctor(Integer[] ids) {
        // Grouping by department id yields at most one doctor row per department that still has
        // non-deleted doctors.
        List<SysDoctorEntity> doctorList = sysDoctorMapper.selectList(Wrappers.
                <SysDoctorEntity>lambdaQuery().
                in(SysDoctorEntity::getDepartmentId, ids).
                eq(SysDoctorEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue())
                .groupBy(SysDoctorEntity::getDepartmentId));
        if (!CollectionUtils.isEmpty(doctorList)) {
            List<Integer> idList = new ArrayList<>();
            for (SysDoctorEntity n : doctorList) {
                // departmentId is stored as text and must parse as an integer here.
                idList.add(Integer.parseInt(n.getDepartmentId()));
            }
            // All blocking departments are reported together in one message rather than stopping
            // at the first.
            getDeptAndException(idList, "存在用户，不可删除;");
        }
    }


    /**
     * 判断是否有子科室
     *
     * @param ids
     */
    public void checkDeptHaveChild(Integer[] ids) {
        // Finds non-deleted departments whose parent is one of the ids to be deleted.
        List<SysDepartmentEntity> list = sysDepartmentMapper.selectList(Wrappers.
                <SysDepartmentEntity>lambdaQuery().
                in(SysDepartmentEntity::getDepartmentParentId, Arrays.asList(ids)).
                eq(BaseEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue()));
        if (!CollectionUtils.isEmpty(list)) {
            List<Integer> idList = new ArrayList<>();
            for (SysDepartmentEntity n : list) {
                // Collects the parent ids, which repeat when a parent has several children; the IN
                // query in getDeptAndException still returns each parent once.
                idList.add(n.getDepartmentParentId());
            }
            getDeptAndException(idList, "有子科室，不可删除！");
        }
    }


    /**
     * Loads the named departments and joins their names into one message, then passes TRUE as the
     * condition with the delete-error code. For example, departments A and B produce
     * "【A】text【B】text".
     */
    public void getDeptAndException(List<Integer> idList, String text) {
        List<SysDepartmentEntity> pList = sysDepartmentMapper.selectList(Wrappers.lambdaQuery(SysDepartmentEntity.class)
                .in(BaseEntity::getId, idList).eq(BaseEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue()));
        StringBuilder builder = new StringBuilder();
        for (SysDepartmentEntity n : pList) {
            // Deleted departments are excluded by the query, so their names never appear in the
            // message.
            builder.append("【").append(n.getDepartmentName()).append("】" + text);
        }
        ExceptionUtils.createException(logger, Boolean.TRUE, SysDepartmentEnum.SYS_DEPARTMENT_DELETE_ERROR.getCode(), builder.toString());
    }


    /**
     * 获取所有id(包括子集)
     *
     * @param list
     * @param ids
     */

    public void getAllId(List<SysDepartmentVo> list, List<Integer> ids) {
        // Pre-order depth-first: a root 1 with child 2, which has child 3, appends [1, 2, 3]; ids
        // accumulate in the caller's list.
        for (SysDepartmentVo n : list) {
            ids.add(n.getId());
            if (!CollectionUtils.isEmpty(n.getChildren())) {
                getAllId(n.getChildren(), ids);
            }
        }
    }

    /**
     * 递归去重 需要的数据
     *
     * @param list
     * @param tempList
     */
    public void arrangeData(List<SysDepartmentVo> list, List<SysDepartmentVo> tempList) {
        // Removal matches by id, so duplicate entries with the same id are all removed from
        // tempList.
        for (SysDepartmentVo n : list) {
            if (!CollectionUtils.isEmpty(n.getChildren())) {
                for (SysDepartmentVo m : n.getChildren()) {
                    // A fresh iterator on each pass lets iterator.remove drop entries safely while
                    // tempList is being scanned.
                    Iterator<SysDepartmentVo> iterator = tempList.iterator();
                    while (iterator.hasNext()) {
                        SysDepartmentVo next = iterator.next();
                        if (m.getId().equals(next.getId())) {
                            iterator.remove();
                        }
                    }
                }
                // Recursing into each child removes grandchildren and deeper descendants as well,
                // not only direct children.
                arrangeData(n.getChildren(), tempList);
            }
        }
    }

    /**
     * 校验部门名称
     *
     * @param deptName    部门名称
     * @param tenantId    租户id
     * @return  医院科室实体
     */
    private SysDepartmentEntity checkDepartmentName(String deptName, Integer tenantId) {
        // Uniqueness is scoped to tenant and non-deleted rows, so a deleted department's name can
        // be reused.
        SysDepartmentEntity sysDepartmentEntity = sysDepartmentMapper.selectOne(
                Wrappers.<SysDepartmentEntity>lambdaQuery()
                        .eq(SysDepartmentEntity::getDepartmentName, deptName)
                        .eq(SysDepartmentEntity::getTenantId, tenantId)
                        .eq(BaseEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue())
        );
        // A match means the name is taken; the already-exists code and message are passed to
        // ExceptionUtils.
        if (null != sysDepartmentEntity) {
            ExceptionUtils.createException(logger, Boolean.TRUE, SysDepartmentEnum.SYS_DEPARTMENT_NAME_ALREADY_EXISTS.getCode(), SysDepartmentEnum.SYS_DEPARTMENT_NAME_ALREADY_EXISTS.getName());
        }
        // Returns null when no conflicting department exists.
        return sysDepartmentEntity;

    }

    /**
     * 递归 科室下边查询医生
     *
     * @param list
     * @param doctorMap
     */
    public void arrangeDeptAndDoctorData(List<SysDepartmentVo> list, Map<String, List<SysDoctorEntity>> doctorMap) {
        for (SysDepartmentVo n : list) {
            // The map is keyed by department id as text, matching the String departmentId on
            // doctors.
            n.setDoctorList(doctorMap.get(n.getId().toString()));
            if (!CollectionUtils.isEmpty(n.getChildren())) {
                arrangeDeptAndDoctorData(n.getChildren(), doctorMap);
            }
        }
    }

    /**
     * mapList maps a parent id to its child VOs; each parent gets its list attached, and recursion
     * then attaches grandchildren the same way.
     */
    public List<SysDepartmentVo> setChildren(Map<Integer, List<SysDepartmentVo>> mapList, List<SysDepartmentVo> parentList) {

        for (SysDepartmentVo n : parentList) {
            // Parents without an entry, or with an empty list, keep whatever children they already
            // had.
            List<SysDepartmentVo> li = mapList.get(n.getId());
            if (!CollectionUtils.isEmpty(li)) {
                n.setChildren(li);
                setChildren(mapList, li);
            }
        }
        return parentList;
    }


}
