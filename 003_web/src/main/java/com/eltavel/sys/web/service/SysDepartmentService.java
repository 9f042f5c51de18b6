/*
 * Department service contract built on inherited MyBatis-Plus CRUD. Save and update each take
 * their own dto type. Several list queries driven by SysDepartmentDTO return entities or view
 * objects, and deletion and lookups work from ids.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.department.SysDepartmentDTO;
import com.eltavel.sys.api.dto.department.SysDepartmentSaveDTO;
import com.eltavel.sys.api.dto.department.SysDepartmentUpdateDTO;
import com.eltavel.sys.api.model.department.SysDepartmentEntity;
import com.eltavel.sys.api.vo.department.DeptWithUserInfoVo;
import com.eltavel.sys.api.vo.department.SysDepartmentVo;

import java.util.List;

public interface SysDepartmentService extends IService<SysDepartmentEntity> {
    /**
     * Returns departments combined with user information, as DeptWithUserInfoVo rows.
     */
    List<DeptWithUserInfoVo> selectListByIdWithUserInfo(SysDepartmentDTO dto);
    List<SysDepartmentEntity> selectDeptList(SysDepartmentDTO dto);
    void sysDepartmentSave(SysDepartmentSaveDTO dto);
    List<SysDepartmentVo> sysDepartmentSelect(SysDepartmentDTO dto);
    List<SysDepartmentVo> sysDepartmentAndDoctorSelect(SysDepartmentDTO dto);
    void sysDepartmentUpdate(SysDepartmentUpdateDTO dto);
    /**
     * Deletion takes both an id array and a type value; how type changes the deletion is left to
     * the implementation.
     */
    void sysDepartmentDelete(Integer[] ids, Integer type);
    /**
     * Takes one id and returns a list of ids rather than entities.
     */
    List<Integer> sysDepartmentGetAllIds(Integer id);
    List<SysDepartmentVo> sysDepartmentSelectFast(SysDepartmentDTO dto);
    /**
     * Keyed by hospital id alone, unlike the neighbouring selects, which take the full dto.
     */
    List<SysDepartmentVo> sysDepartmentGetOneLevel(Integer hospitalId);
    List<SysDepartmentVo> sysDepartmentSelectList(SysDepartmentDTO dto);

    SysDepartmentVo queryById(Integer id);

    /**
     * Returns one entity, not a view object, for the given reference id.
     */
    SysDepartmentEntity selectDepartmentByRefId(Integer PrecriptionDepartmentId);
}
