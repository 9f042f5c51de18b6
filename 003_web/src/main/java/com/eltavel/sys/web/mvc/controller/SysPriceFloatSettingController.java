/*
 * Manages price-float settings together with their detail rows through insert, update, batch
 * delete by id and a paged query, each forwarding to SysPriceFloatSettingService. Insert, update
 * and the query overwrite the DTO's tenant id with the one from CommonRequest before the call,
 * while delete passes only the ids. The write endpoints finish with ResponseData.success()
 * followed by save(), update() or delete(), and the query returns the Page of
 * SysPriceFloatSettingVo.
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.priceFloatSetting.SysPriceFloatSettingDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.priceFloatSetting.SysPriceFloatSettingVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysPriceFloatSettingService;

import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 浮动价格设置表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/sysPriceFloatSetting")
public class SysPriceFloatSettingController {
   @Autowired
   private CommonRequest commonRequest;
   @Autowired
   private SysPriceFloatSettingService sysPriceFloatSettingService;

   /**
    * 新增
    * @param dto
    * @return
    */
   @PostMapping("/insert")
   @ApiOperation(value = "新增价格浮动设置以及对应明细")
   @UserOptLogger(operation = "价格浮动设置模块")
   public ResponseData insert(@RequestBody SysPriceFloatSettingDto dto){
      // The tenant comes from commonRequest, so any tenantId sent in the body is replaced before
      // the insert.
      Integer tenant = commonRequest.getTenant();
      dto.setTenantId(tenant);
      sysPriceFloatSettingService.insert(dto);
      return ResponseData.success().save();
   }

   /**
    * 编辑
    * @param dto
    * @return
    */
   @PostMapping("/update")
   @ApiOperation(value = "编辑价格浮动设置以及对应明细")
   @UserOptLogger(operation = "价格浮动设置模块")
   public ResponseData update(@RequestBody SysPriceFloatSettingDto dto){
      // The update is scoped the same way as insert, with the body's tenantId replaced by the
      // caller's tenant.
      Integer tenant = commonRequest.getTenant();
      dto.setTenantId(tenant);
      sysPriceFloatSettingService.update(dto);
      return ResponseData.success().update();
   }

   /**
    * No tenant id is set here: the ids, e.g. [1, 2], are the only input, and the service receives
    * them as one array.
    */
   @PostMapping("/list/delete")
   @ApiOperation(value = "根据主键ID集合删除对应的价格浮动设置以及对应的明细信息")
   @UserOptLogger(operation = "价格浮动设置模块")
   public ResponseData deleteList(@RequestBody Integer[] ids){
      sysPriceFloatSettingService.deleteList(ids);
      return ResponseData.success().delete();
   }

   /**
    * 查询价格浮动设置分页列表以及对应的明细列表
    */
   @PostMapping("/list/page/select")
   @AntiRefresh
   @ApiOperation(value = "根据条件查询对应的价格浮动设置分页列表数据以及对应的明细列表数据")
   public ResponseData selectPageList(@RequestBody SysPriceFloatSettingDto dto){
      // This query is a POST with a JSON body and no separate Page argument; the tenant is set on
      // the dto before selectPageList builds the page.
      Integer tenant = commonRequest.getTenant();
      dto.setTenantId(tenant);
      Page<SysPriceFloatSettingVo> list = sysPriceFloatSettingService.selectPageList(dto);
      return ResponseData.success(list);
   }

}
