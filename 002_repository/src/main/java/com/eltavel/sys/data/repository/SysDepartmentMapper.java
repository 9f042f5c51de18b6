/*
 * Lists departments in several shapes, finds one department by doctor data or a reference id, and
 * deletes by id array.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.SysDoctorDto;
import com.eltavel.sys.api.dto.department.SysDepartmentDTO;
import com.eltavel.sys.api.model.department.SysDepartmentEntity;
import com.eltavel.sys.api.vo.department.DeptWithUserInfoVo;
import com.eltavel.sys.api.vo.department.SysDepartmentVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 科室信息
 */
public interface SysDepartmentMapper extends BaseMapper<SysDepartmentEntity> {

    /**
     * The filter is read as dto.*; each result row is a department with its user info.
     */
    List<DeptWithUserInfoVo> selectListByIdWithUserInfo(@Param("dto") SysDepartmentDTO dto);

    /**
     * It returns one entity, so MyBatis throws if the SQL matches more than one row.
     */
    SysDepartmentEntity selectListByCondition(@Param("dto") SysDoctorDto dto);

    List<SysDepartmentVo> sysDepartmentSelect(SysDepartmentDTO dto);

    List<SysDepartmentVo> sysDepartmentSelectList(SysDepartmentDTO dto);

    /**
     * An unannotated array reaches the SQL as array; the int is the affected-row count.
     */
    int sysDepartmentDelete(Integer[] integer);

    List<SysDepartmentVo> normalSelect(SysDepartmentDTO dto);

    /**
     * It returns one entity, so more than one matching row makes MyBatis throw.
     */
    SysDepartmentEntity selectDepartmentByRefId(Integer deptId);
}
