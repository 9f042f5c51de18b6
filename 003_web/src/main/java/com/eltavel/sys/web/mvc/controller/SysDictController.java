/*
 * Serves dictionary endpoints under /sysDict for two levels of data: dictionary headers and the
 * values that belong to them. Where the body is a DTO, each handler stamps the tenant from
 * CommonRequest, delegates to SysDictService and returns ResponseData. Paged queries return a
 * MyBatis-Plus Page. Saves and updates come in two forms: an unvalidated combined save/update, and
 * separate endpoints whose DTOs must pass @Validated before the handler runs. Deletes take a bare
 * id array and carry no tenant.
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.dict.SysDictDTO;
import com.eltavel.sys.api.dto.dict.SysDictSaveDTO;
import com.eltavel.sys.api.dto.dict.SysDictUpdateDTO;
import com.eltavel.sys.api.dto.dict.SysDictValueDTO;
import com.eltavel.sys.api.dto.dict.SysDictValueSaveDTO;
import com.eltavel.sys.api.dto.dict.SysDictValueUpdateDTO;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.dict.SysDictValueVo;
import com.eltavel.sys.api.vo.dict.SysDictVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDictService;

import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 主字典表(SysDict)表控制层
 */
@RestController
@RequestMapping("/sysDict")
@AllArgsConstructor
public class SysDictController {

    /**
     * 主字典表服务对象
     */
    private final SysDictService sysDictService;
    @Autowired
    private CommonRequest commonRequest;

    /**
     * 新增或更新字典主表
     *
     * @param dto 实体对象
     * @return ResponseData
     */
    @RequestMapping(value = "/save/update")
    @ApiOperation("新增或更新字典主表")
    public ResponseData sysDictSaveOrUpdate(@RequestBody SysDictDTO dto) {
        // Unlike /save and /update, this path has no bean validation, so whatever the body holds
        // reaches sysDictSaveOrUpdate once the tenant is set.
        dto.setTenantId(commonRequest.getTenant());
        this.sysDictService.sysDictSaveOrUpdate(dto);
        return ResponseData.success();
    }


    /**
     * 新增字典主表（带有传参校验，需要验证的字段前加上@NotNull等验证注解）
     *
     * @param dto 新增主字典实体
     * @return 数据响应体
     */
    @RequestMapping("/save")
    @ApiOperation("新增字典主表（带有传参校验）")
    @UserOptLogger(operation = "主字典模块")
    public ResponseData sysDictSave(@RequestBody @Validated SysDictSaveDTO dto) {
        // @Validated rejects the body before this line if a constrained field fails, so the
        // service sees only DTOs that passed; the tenant is then forced from CommonRequest.
        dto.setTenantId(commonRequest.getTenant());
        this.sysDictService.sysDictSave(dto);
        return ResponseData.success().msg("保存成功");
    }

    /**
     * 更新字典主表（带有传参校验，需要验证的字段前加上@NotNull等验证注解）
     *
     * @param dto 条件类
     * @return 数据响应体
     */
    @RequestMapping("/update")
    @ApiOperation("更新字典主表（带有传参校验）")
    @UserOptLogger(operation = "主字典模块")
    public ResponseData sysDictUpdate(@RequestBody @Validated SysDictUpdateDTO dto) {
        dto.setTenantId(commonRequest.getTenant());
        this.sysDictService.sysDictUpdate(dto);
        // Returns only the fixed message 修改成功, not the updated record.
        return ResponseData.success().msg("修改成功");
    }

    /**
     * 分页查询字典主表数据
     *
     * @param dto 查询条件
     * @return 数据实体
     */
    @RequestMapping("/select")
    @ApiOperation("分页查询字典主表数据")
    public ResponseData sysDictSelect(@RequestBody SysDictDTO dto) {
        // Paging inputs travel inside the DTO, and the Page the service builds, with its records
        // and totals, becomes the payload.
        dto.setTenantId(commonRequest.getTenant());
        Page<SysDictVo> page = this.sysDictService.sysDictSelect(dto);
        return ResponseData.success(page);
    }


    /**
     * 批量删除字典主表数据
     *
     * @param ids 待删除的id集合
     * @return 数据响应体
     */
    @RequestMapping("/delete/by/ids")
    @ApiOperation("批量删除字典主表数据")
    @UserOptLogger(operation = "主字典模块")
    public ResponseData sysDictDeleteByIds(@RequestBody Integer[] ids) {
        // No tenant is set; an array such as [1,2] goes straight to the service.
        this.sysDictService.sysDictDeleteByIds(ids);
        return ResponseData.success().msg("删除成功");
    }

    /**
     * 新增或更新字典值
     *
     * @param dto 实体对象
     * @return ResponseData
     */
    @RequestMapping(value = "/value/save/update")
    @ApiOperation("新增或更新字典值")
    @UserOptLogger(operation = "字典值模块")
    public ResponseData sysDictValueSaveOrUpdate(@RequestBody SysDictValueDTO dto) {
        // The same unvalidated save-or-update path as for headers, applied to dictionary values.
        dto.setTenantId(commonRequest.getTenant());
        this.sysDictService.sysDictValueSaveOrUpdate(dto);
        return ResponseData.success();
    }

    /**
     * 新增字典值（带有传参校验，需要验证的字段前加上@NotNull等验证注解）
     *
     * @param dto 条件类
     * @return ResponseData
     */
    @RequestMapping(value = "/value/save")
    @ApiOperation("新增字典值（带有传参校验）")
    @UserOptLogger(operation = "字典值模块")
    public ResponseData sysDictValueSave(@RequestBody @Validated SysDictValueSaveDTO dto) {
        // Validated like the header save; the tenant is stamped only after validation has passed.
        dto.setTenantId(commonRequest.getTenant());
        this.sysDictService.sysDictValueSave(dto);
        return ResponseData.success().msg("保存成功");
    }

    /**
     * 更新字典值（带有传参校验，需要验证的字段前加上@NotNull等验证注解）
     *
     * @param dto 条件类
     * @return ResponseData
     */
    @RequestMapping(value = "/value/update")
    @ApiOperation("更新字典值（带有传参校验）")
    @UserOptLogger(operation = "字典值模块")
    public ResponseData sysDictValueUpdate(@RequestBody @Validated SysDictValueUpdateDTO dto) {
        dto.setTenantId(commonRequest.getTenant());
        this.sysDictService.sysDictValueUpdate(dto);
        return ResponseData.success().msg("修改成功");
    }

    /**
     * 分页查询字典值
     *
     * @param dto 条件类
     * @return 数据响应体
     */
    @RequestMapping(value = "/value/select")
    @ApiOperation("分页查询字典值")
    public ResponseData sysDictValueSelect(@RequestBody SysDictValueDTO dto) {
        // Values are paged the same way as headers, as a Page of SysDictValueVo.
        dto.setTenantId(commonRequest.getTenant());
        Page<SysDictValueVo> page = this.sysDictService.sysDictValueSelect(dto);
        return ResponseData.success(page);
    }

    /**
     * 批量删除字典值数据
     *
     * @param ids 待删除的id集合
     * @return 数据响应体
     */
    @RequestMapping("/value/delete/ids")
    @ApiOperation("批量删除字典主表数据")
    @UserOptLogger(operation = "字典值模块")
    public ResponseData sysDictDeleteValueByIds(@RequestBody Integer[] ids) {
        // Deletes dictionary values by id array; as with header deletion, no tenant is passed.
        this.sysDictService.sysDictDeleteValueByIds(ids);
        return ResponseData.success().msg("删除成功");
    }

    /**
     * 移动字典值排序
     *
     * @param dto 更新条件
     * @return 数据响应体
     */
    @RequestMapping(value = "/value/move")
    @ApiOperation("移动字典值排序")
    @UserOptLogger(operation = "字典值模块")
    public ResponseData sysDictValueMove(@RequestBody SysDictValueUpdateDTO dto) {
        // Reuses the update DTO without @Validated, so its constraints are not checked for a move;
        // the tenant is still forced before the service reorders.
        dto.setTenantId(commonRequest.getTenant());
        this.sysDictService.sysDictValueMove(dto);
        return ResponseData.success();
    }
}
