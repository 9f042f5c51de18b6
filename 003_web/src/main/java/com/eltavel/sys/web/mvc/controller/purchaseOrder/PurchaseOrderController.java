/*
 * Exposes purchase order endpoints: saving, two paged listings, full and status updates, pushing
 * an order, and paged lookups of linked inventory and PDA orders. Each handler passes its input to
 * PurchaseOrderService and wraps the result in ResponseData. The save, push, inventory and PDA
 * handlers set the tenant id from CommonRequest on their input before delegating. The two select
 * handlers and the two update handlers forward the client's input as bound.
 */
package com.eltavel.sys.web.mvc.controller.purchaseOrder;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.purchaseOrder.FlDataCallBackDto;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderDto;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderSaveDto;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderUpdateDto;
import com.eltavel.sys.api.dto.purchaseOrder.PurchaseOrderUpdateStatusDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.PurchaseOrderVo;
import com.eltavel.sys.api.vo.drug.SysDrugOrderVo;
import com.eltavel.sys.api.vo.purchaseOrder.PushDownloadLocalbillVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.PurchaseOrderService;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PurchaseOrderController {

    @Autowired
    private PurchaseOrderService purchaseOrderService;

    @Autowired
    private CommonRequest commonRequest;

    /**
     * @Description 采购商新增订单
     *
     * @param dto  
     * @return com.eltavel.sys.api.util.ResponseData
     */                                        
    @RequestMapping("/purchase/order/save")
    public ResponseData purchaseOrderSave(@RequestBody @Valid PurchaseOrderSaveDto dto) {
        // @Valid means a body that fails its constraints is rejected by Spring before this line
        // runs, so no tenant is set and nothing is saved.
        dto.setTenantId(commonRequest.getTenant());
        purchaseOrderService.purchaseOrderSave(dto);
        return ResponseData.success().save();
    }

    /**
     * @Description 查询订单
     * @param page
     *
     * @param dto
     * @return com.eltavel.sys.api.util.ResponseData
     */
    @GetMapping("/purchase/order/select")
    public ResponseData purchaseOrderSelect(Page page, PurchaseOrderDto dto) {
        // The PurchaseOrderDto is passed exactly as Spring binds it from the query string, and no
        // tenant is set here.
        IPage<PurchaseOrderVo> list=purchaseOrderService.purchaseOrderSelect(page,dto);
        return ResponseData.success(list);
    }

    /**
     * @Description 查询订单(采购商)
     * @param page
     *
     * @param dto
     * @return com.eltavel.sys.api.util.ResponseData
     */
    @GetMapping("/purchase/order/preIn/select")
    public ResponseData purchaseOrderPreInSelect(Page page, PurchaseOrderDto dto){
        // This uses the same paging shape as purchaseOrderSelect but delegates to
        // purchaseOrderPreInSelect, and it returns the full IPage.
        IPage<PurchaseOrderVo> list=purchaseOrderService.purchaseOrderPreInSelect(page,dto);
        return ResponseData.success(list);
    }



    /**
     * @Description 修改订单
     *
     * @param dto
     * @return com.eltavel.sys.api.util.ResponseData
     */
    @RequestMapping("/purchase/order/update")
    public ResponseData purchaseOrderUpdate(@RequestBody @Valid PurchaseOrderUpdateDto dto) {
        // @RequestMapping with no method accepts any HTTP verb. The body is validated and then
        // forwarded as sent.
        purchaseOrderService.purchaseOrderUpdate(dto);
        return ResponseData.success().update();
    }

    /**
     * @Description 修改订单状态
     *
     * @param dto
     * @return com.eltavel.sys.api.util.ResponseData
     */
    @RequestMapping("/purchase/order/update/status")
    public ResponseData purchaseOrderUpdate(@RequestBody @Valid PurchaseOrderUpdateStatusDto dto) {
        // This overloads purchaseOrderUpdate by parameter type. Spring tells the two handlers
        // apart by path (/update versus /update/status), not by their Java signatures.
        purchaseOrderService.purchaseOrderUpdateStatus(dto);
        return ResponseData.success().update();
    }

    /**
     * @Description 推送订单
     *
     * @param dto
     * @return com.eltavel.sys.api.util.ResponseData
     */
    @RequestMapping("/purchase/order/push")
    public ResponseData purchaseOrderPush(@RequestBody @Valid SysEasyEntity dto) {
        // The tenant on SysEasyEntity is replaced before the push is delegated. Save and update
        // reply with save() and update(), but this handler replies with plain success().
        dto.setTenantId(commonRequest.getTenant());
        purchaseOrderService.purchaseOrderPush(dto);
        return ResponseData.success();
    }

    /**
    * 功能描述: 采购订单关联库存信息
    */
    @GetMapping("/purchase/order/relation/inventory")
    public ResponseData orderRelationInventory(Page page, SysEasyEntity entity){
        // The page and the entity come from query parameters, and the tenant is set after binding,
        // so it replaces any tenantId in the query.
        entity.setTenantId(commonRequest.getTenant());
        IPage<SysDrugOrderVo> list = purchaseOrderService.orderRelationInventory(page,entity);
        return ResponseData.success(list);
    }

    /**
    * 功能描述: 查询PDA采购订单
    */
    @GetMapping("/select/pda/purchase/order")
    public ResponseData selectPdaPurchaseOrder(Page page, FlDataCallBackDto dto){
        // Here FlDataCallBackDto serves as the query filter. The page that comes back holds
        // PushDownloadLocalbillVo rows.
        dto.setTenantId(commonRequest.getTenant());
        IPage<PushDownloadLocalbillVo> list = purchaseOrderService.selectPdaPurchaseOrder(page,dto);
        return ResponseData.success(list);
    }

}
