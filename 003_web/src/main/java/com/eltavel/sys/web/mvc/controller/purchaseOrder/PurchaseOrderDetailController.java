/*
 * Serves order line endpoints under /purchase/order/detail: save, list, pre-inbound preview and
 * update, each passed to PurchaseOrderDetailService. Save and list set the tenant from
 * CommonRequest on the DTO. preIn passes the tenant as a separate argument. Update forwards the
 * validated body as it was sent.
 */
package com.eltavel.sys.web.mvc.controller.purchaseOrder;

import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailDto;
import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailSaveDto;
import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailUpdateDto;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.PurchaseOrderDetailVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.PurchaseOrderDetailService;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level mapping is prefixed to every handler path, so "/save" below is served at
 * /purchase/order/detail/save.
 */
@RestController
@RequestMapping("/purchase/order/detail")
public class PurchaseOrderDetailController {

    @Autowired
    private PurchaseOrderDetailService purchaseOrderDetailService;

    @Autowired
    private CommonRequest commonRequest;

    /**
     * @Description 新增订单明细
     *
     * @param dto  
     * @return com.eltavel.sys.api.util.ResponseData
     */                                        
    @RequestMapping("/save")
    public ResponseData purchaseOrderDetailSave(@RequestBody @Valid PurchaseOrderDetailSaveDto dto) {
        // This replaces any tenantId sent in the body with the tenant from CommonRequest before
        // the line is saved.
        dto.setTenantId(commonRequest.getTenant());
        purchaseOrderDetailService.purchaseOrderDetailSave(dto);
        return ResponseData.success().save();
    }

    /**
     * @Description 查询订单明细
     *
     * @param dto
     * @return com.eltavel.sys.api.util.ResponseData
     */
    @GetMapping("/select")
    public ResponseData purchaseOrderDetailSelect(PurchaseOrderDetailDto dto) {
        // No Page is taken here, so the service returns every matching line as a plain List. The
        // tenant set here replaces any tenantId bound from the query.
        dto.setTenantId(commonRequest.getTenant());
        List<PurchaseOrderDetailVo> list=purchaseOrderDetailService.purchaseOrderDetailSelect(dto);
        return ResponseData.success(list);
    }

    /**
    * 功能描述: 订单明细预入库
    */
    @GetMapping("/preIn")
    public ResponseData purchaseOrderPreIn(@RequestParam(value = "orderid")String orderid,
                                           @RequestParam(value = "orderSelectType")String orderSelectType
                                           ){

        // Both request parameters are required by default, so Spring answers with a 400 if orderid
        // or orderSelectType is missing, before this line runs. The values are passed as raw
        // strings in the order orderid, tenant, orderSelectType.
        List<SysDrugInventoryInPrescriptionEntity> list = purchaseOrderDetailService.purchaseOrderPreIn(orderid,commonRequest.getTenant(),orderSelectType);
        return ResponseData.success(list);
    }

    /**
     * @Description 修改
     *
     * @param dto
     * @return com.eltavel.sys.api.util.ResponseData
     */
    @RequestMapping("/update")
    public ResponseData purchaseOrderDetailUpdate(@RequestBody @Valid PurchaseOrderDetailUpdateDto dto) {
        // No tenant is applied here. The validated body is handed to the service as it arrived.
        purchaseOrderDetailService.purchaseOrderDetailUpdate(dto);
        return ResponseData.success().update();
    }
}
