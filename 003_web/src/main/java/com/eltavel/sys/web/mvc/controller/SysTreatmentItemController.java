/*
 * REST handlers under /sysTreatmentItem manage treatment items and the charge-item links attached
 * to them: checks, Excel import and export, single and batch edits, deletes and several list
 * queries. Each handler fills in tenant or user fields from CommonRequest where it needs them,
 * then makes one call into SysTreatmentItemService. The shared state is only the two injected
 * beans. Most handlers return the service result, or a status marker, wrapped in ResponseData;
 * export is the one exception.
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.treatmentItem.CheckSameFlagDto;
import com.eltavel.sys.api.dto.treatmentItem.OutTreatmentItemDto;
import com.eltavel.sys.api.dto.treatmentItem.SysTreatmentItemDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.treatmentItem.SysTreatmentItemVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysTreatmentItemService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 诊疗项目表(SysTreatmentItem)表控制层
 */
@RestController
@RequestMapping("/sysTreatmentItem")
public class SysTreatmentItemController  {

    @Autowired
    private CommonRequest commonRequest;
    @Autowired
    private SysTreatmentItemService sysTreatmentItemService;

    @ApiOperation("校验是否存在待缴费的诊疗项目")
    @PostMapping("/checkToBePaidItems")
    public ResponseData checkToBePaidItems(@RequestBody OutTreatmentItemDto dto){
        // The tenant is overwritten from the request context before the check, and the service's
        // answer is returned inside ResponseData unchanged.
        dto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysTreatmentItemService.checkToBePaidItems(dto));
    }

    @PostMapping("/checkSameFlag")
    @ApiOperation("确认诊疗项目之中是否存在相同的收费项目")
    public ResponseData checkSameFlag(@RequestBody CheckSameFlagDto dto){
        dto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysTreatmentItemService.checkSameFlag(dto));
    }

    @PostMapping("/importTreatmentItemExcel")
    @ApiOperation("导入诊疗项目Excel")
    @UserOptLogger(operation = "诊疗项目模块")
    public ResponseData importTreatmentItemExcel(@RequestPart("file") MultipartFile file) throws Exception {
        Integer tenantId = commonRequest.getTenant();
        Integer userId = commonRequest.getUserId();
        String userName = commonRequest.getUserName();
        sysTreatmentItemService.importTreatmentItemExcel(file,tenantId,userId,userName);
        return ResponseData.success("导入成功");
    }

    @PostMapping("/exportTreatmentItemExcel")
    @ApiOperation("导出诊疗项目、诊疗收费关联")
    public void exportTreatmentItemExcel(HttpServletResponse response,@RequestBody SysTreatmentItemDto dto){
        dto.setTenantId(commonRequest.getTenant());
        sysTreatmentItemService.exportTreatmentItemExcel(response,dto);
    }

    @PostMapping("/insert")
    @ApiOperation("新增诊疗项目，并新增对应的收费项目关联信息")
    @UserOptLogger(operation = "诊疗项目模块")
    public ResponseData insert(@RequestBody SysTreatmentItemDto dto){
        // The creator fields are stamped after binding, so client-supplied values for them do not
        // survive into the insert.
        dto.setTenantId(commonRequest.getTenant());
        dto.setCreateId(commonRequest.getUserId());
        dto.setCreateName(commonRequest.getUserName());
        this.sysTreatmentItemService.insert(dto);
        return ResponseData.success().save();
    }

    @PutMapping("/update")
    @ApiOperation("编辑诊疗项目")
    @UserOptLogger(operation = "诊疗项目模块")
    public ResponseData update(@RequestBody SysTreatmentItemDto dto){
        dto.setTenantId(commonRequest.getTenant());
        dto.setUpdateId(commonRequest.getUserId());
        dto.setUpdateName(commonRequest.getUserName());
        this.sysTreatmentItemService.update(dto);
        // ResponseData.success().update() gives a status-style reply rather than echoing the DTO
        // or the method name.
        return ResponseData.success().update();
    }

    @PostMapping("/list/update")
    @ApiOperation("批量编辑诊疗项目")
    @UserOptLogger(operation = "诊疗项目")
    public ResponseData updateList(@RequestBody List<SysTreatmentItemDto> dtoList){
        // Only tenant id and update id are stamped on each element before the whole list goes to
        // the service in one call; an empty list simply reaches the service with nothing stamped.
        for (SysTreatmentItemDto sysTreatmentItemDto : dtoList) {
            sysTreatmentItemDto.setTenantId(this.commonRequest.getTenant());
            sysTreatmentItemDto.setUpdateId(this.commonRequest.getUserId());
        }
        this.sysTreatmentItemService.updateList(dtoList);
        return ResponseData.success().update();
    }

    @DeleteMapping("/list/delete")
    @ApiOperation("删除诊疗项目")
    @UserOptLogger(operation = "诊疗项目模块")
    public ResponseData deleteList(@RequestBody Integer[] ids){
        // The id array is passed as-is, and no tenant or user fields are attached on this path.
        this.sysTreatmentItemService.deleteListByIds(ids);
        return ResponseData.success().delete();
    }

    @DeleteMapping("/list/deleteDetail")
    @ApiOperation("删除诊疗项目对应的收费项目关联明细")
    @UserOptLogger(operation = "诊疗项目模块")
    public ResponseData deleteDetailList(@RequestBody Integer[] ids){
        // These ids are for the charge-item link detail rows, not for treatment items, and go to a
        // separate service method from deleteList.
        this.sysTreatmentItemService.deleteDetailListByIds(ids);
        return ResponseData.success().delete();
    }

    @PostMapping("/list/page/select")
    @ApiOperation("根据条件查询对应的诊疗项目分页列表数据，并携带对应的收费项目列表信息")
    @AntiRefresh
    public ResponseData selectPageList(@RequestBody SysTreatmentItemDto dto){
        // Only the tenant is stamped here, and unlike the template paging query no user or role id
        // is added.
        dto.setTenantId(this.commonRequest.getTenant());
        Page<SysTreatmentItemVo> page = this.sysTreatmentItemService.selectPageList(dto);
        return ResponseData.success(page);
    }

    @PostMapping("/list/select")
    @ApiOperation("根据诊疗项目编号集合查询对应的诊疗项目列表信息")
    @AntiRefresh
    public ResponseData selectList(@RequestBody Integer[] ids){
        // This returns the items alone; selectListWithChargeItems below takes the same id array
        // but asks the service to attach the charge items.
        List<SysTreatmentItemVo> list = this.sysTreatmentItemService.selectList(ids);
        return ResponseData.success(list);
    }

    @PostMapping("/list/select/with/chargeItems")
    @ApiOperation("根据诊疗项目id集合，查询出诊疗项目列表信息，并携带对应的收费项目列表信息")
    @AntiRefresh
    public ResponseData selectListWithChargeItems(@RequestBody Integer[] ids){
        List<SysTreatmentItemVo> list = this.sysTreatmentItemService.selectListWithChargeItems(ids);
        return ResponseData.success(list);
    }

    @PostMapping("/list/select/byTypes")
    @ApiOperation("根据诊疗编号ID集合，结合诊疗项目编码查询对应的诊疗列表信息，并携带对应的收费项目列表信息")
    @AntiRefresh
    public ResponseData selectListByTypes(@RequestBody SysTreatmentItemDto dto){
        // The DTO reaches the service exactly as the client sent it, because no tenant or user
        // fields are set on this query path.
        List<SysTreatmentItemVo> list = this.sysTreatmentItemService.selectListByTypes(dto);
        return ResponseData.success(list);
    }
}
