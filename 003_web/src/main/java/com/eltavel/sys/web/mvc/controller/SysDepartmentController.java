/*
 * Exposes department HTTP endpoints under /sysDepartment that each pass a request body to
 * SysDepartmentService and wrap the result in ResponseData. Most handlers first overwrite the
 * DTO's tenant id with CommonRequest.getTenant(). Save and update also stamp the current user id
 * and name, so the service sees identity taken from CommonRequest rather than from the client
 * body. The handlers keep no state of their own, and the two injected beans are shared across
 * requests.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.department.SysDepartmentDTO;
import com.eltavel.sys.api.dto.department.SysDepartmentSaveDTO;
import com.eltavel.sys.api.dto.department.SysDepartmentUpdateDTO;
import com.eltavel.sys.api.dto.department.SysDeptDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.department.SysDepartmentVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDepartmentService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * (SysDepartment)表控制层
 */
@RestController
@RequestMapping("/sysDepartment")
public class SysDepartmentController {

    /**
     * Does every query and write; this controller adds only tenant and user stamping around its
     * calls.
     */
    @Autowired
    private SysDepartmentService sysDepartmentService;
    /**
     * Supplies the tenant, user id and user name for the current request; each handler reads them
     * afresh and nothing is cached here.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
    * 根据科室编号查询对应的有效人员列表信息
    */

    @ApiOperation("根据科室编号查询对应的有效人员列表信息")
    @PostMapping(value = "/selectListByIdWithUserInfo")
    public ResponseData selectListByIdWithUserInfo(@RequestBody SysDepartmentDTO dto) {
        // Replaces any tenant id sent in the body, so the service filters by the tenant from
        // CommonRequest.
        dto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(this.sysDepartmentService.selectListByIdWithUserInfo(dto));
    }

    /**
    * 根据条件查询对应的科室列表信息
    */
    @ApiOperation("根据条件查询对应的科室列表信息")
    @PostMapping(value = "/selectDeptList")
    public ResponseData selectDeptList(@RequestBody SysDepartmentDTO dto) {
        dto.setTenantId(commonRequest.getTenant());
        // Whatever the service returns, including an empty list, is wrapped unchanged as the
        // success payload.
        return ResponseData.success(this.sysDepartmentService.selectDeptList(dto));
    }

    /**
     * 科室保存
     *
     * @param dto 入参
     * @return 数据响应体
     */
    @RequestMapping(value = "/save")
    @ApiOperation(value = "新增部门信息")
    @UserOptLogger(operation = "部门模块")
    public ResponseData sysDepartmentSave(@RequestBody @Valid SysDepartmentSaveDTO dto) {
        // @Valid checks the DTO before the method body runs, so a body that fails a constraint
        // never reaches these lines; tenant and creator fields then override the body.
        dto.setTenantId(commonRequest.getTenant());
        dto.setCreateId(commonRequest.getUserId());
        dto.setCreateName(commonRequest.getUserName());
        this.sysDepartmentService.sysDepartmentSave(dto);
        // Nothing from the save is returned; the client gets only the fixed message 保存成功.
        return ResponseData.success().msg("保存成功");
    }

    /**
     * 查询部门结构
     *
     * @param dto 条件实体
     * @return ResponseData
     */
    @PostMapping(value = "/select")
    @ApiOperation("查询树结构部门信息")
    @AntiRefresh
    public ResponseData sysDepartmentSelect(@RequestBody SysDepartmentDTO dto) {
        // /select, /select/list and /selectFast share this shape: stamp the tenant, call one
        // service variant, return its list. They differ only in which service method builds the
        // list.
        dto.setTenantId(commonRequest.getTenant());
        List<SysDepartmentVo> list = this.sysDepartmentService.sysDepartmentSelect(dto);
        return ResponseData.success(list);
    }

    /**
     * 查询部门结构
     *
     * @param dto 条件实体
     * @return ResponseData
     */
    @PostMapping(value = "/select/list")
    @ApiOperation("查询树结构部门信息")
    @AntiRefresh
    public ResponseData sysDepartmentSelectList(@RequestBody SysDepartmentDTO dto) {
        dto.setTenantId(commonRequest.getTenant());
        List<SysDepartmentVo> list = this.sysDepartmentService.sysDepartmentSelectList(dto);
        return ResponseData.success(list);
    }

    /**
     * 获取指定医院的一级部门
     *
     * @param id 入参
     * @return ResponseData
     */
    @RequestMapping(value = "/get/oneLevel")
    @ApiOperation("获取指定医院的一级部门")
    @AntiRefresh
    public ResponseData sysDepartmentGetOneLevel(@RequestBody Integer id) {
        // No tenant is applied here; the body is a bare JSON number such as 5, passed as is.
        List<SysDepartmentVo> list = this.sysDepartmentService.sysDepartmentGetOneLevel(id);
        return ResponseData.success(list);
    }

    /**
     * 查询部门结构
     *
     * @param dto 条件实体
     * @return ResponseData
     */
    @RequestMapping(value = "/selectFast")
    @ApiOperation("查询树结构部门信息")
    @AntiRefresh
    public ResponseData sysDepartmentSelectFast(@RequestBody SysDepartmentDTO dto) {
        dto.setTenantId(commonRequest.getTenant());
        List<SysDepartmentVo> list = this.sysDepartmentService.sysDepartmentSelectFast(dto);
        return ResponseData.success(list);
    }

    /**
     * 获取指定部门id下的所有部门id
     *
     * @param id 入参
     * @return ResponseData
     */
    @RequestMapping(value = "/getAllIds")
    @ApiOperation("获取指定部门id下的所有部门id")
    @AntiRefresh
    public ResponseData sysDepartmentGetAllIds(@RequestBody Integer id) {
        // As with /get/oneLevel, the body is a bare number and the service alone decides which ids
        // lie under it; that id list is the payload.
        List<Integer> ids = this.sysDepartmentService.sysDepartmentGetAllIds(id);
        return ResponseData.success(ids);
    }

    /**
     * 更新部门信息
     *
     * @param dto 入参
     * @return ResponseData
     */
    @RequestMapping(value = "/update")
    @ApiOperation(value = "更新部门信息")
    @UserOptLogger(operation = "部门模块")
    public ResponseData sysDepartmentUpdate(@RequestBody @Valid SysDepartmentUpdateDTO dto) {
        // Tenant and updater fields come from CommonRequest and overwrite whatever the DTO
        // carried.
        dto.setTenantId(commonRequest.getTenant());
        dto.setUpdateId(commonRequest.getUserId());
        dto.setUpdateName(commonRequest.getUserName());
        this.sysDepartmentService.sysDepartmentUpdate(dto);
        // getStackTrace()[1] is normally this method's own frame, because index 0 is getStackTrace
        // itself, so the payload is the string sysDepartmentUpdate rather than updated data.
        return ResponseData.success(Thread.currentThread().getStackTrace()[1].getMethodName());
    }

    /**
     * 批量和单个删除部门信息
     *
     * @param ids 入参
     * @return ResponseData
     */
    @RequestMapping(value = "/delete")
    @ApiOperation("批量和单个删除部门信息")
    @UserOptLogger(operation = "部门模块")
    public ResponseData sysDepartmentDelete(@RequestBody Integer[] ids) {
        // The body is a JSON array such as [3,7], so single and batch deletes share this path; the
        // tenant goes to the service as a separate argument instead of on a DTO.
        this.sysDepartmentService.sysDepartmentDelete(ids, commonRequest.getTenant());
        // Same stack-frame lookup as update: the payload is the string sysDepartmentDelete.
        return ResponseData.success(Thread.currentThread().getStackTrace()[1].getMethodName());
    }

    /**
     * 通过id获取部门信息
     *
     * @param sysDeptDto 入参
     * @return ResponseData
     */
    @PostMapping(value = "/queryById")
    @ApiOperation("根据id获取部门信息")
    @AntiRefresh
    public ResponseData queryById(@RequestBody SysDeptDto sysDeptDto) {
        // Only the id is read from the DTO, and no tenant is applied before the lookup.
        SysDepartmentVo sysDepartmentVo = sysDepartmentService.queryById(sysDeptDto.getId());
        return ResponseData.success(sysDepartmentVo);
    }

}
