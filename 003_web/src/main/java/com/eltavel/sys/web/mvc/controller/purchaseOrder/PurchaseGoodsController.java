/*
 * Exposes HTTP endpoints that save purchase goods records and return them page by page, passing
 * each request to PurchaseGoodsService. Both handlers first set the tenant id on the request DTO
 * from CommonRequest, then delegate. The controller keeps no state beyond its two injected beans.
 */
package com.eltavel.sys.web.mvc.controller.purchaseOrder;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.purchaseGoods.PurchaseGoodsDto;
import com.eltavel.sys.api.dto.purchaseGoods.PurchaseGoodsSaveDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.PurchaseGoodsVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.PurchaseGoodsService;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PurchaseGoodsController {

    @Autowired
    private PurchaseGoodsService purchaseGoodsService;

    @Autowired
    private CommonRequest commonRequest;

    /**
     * @Description 新增
     *
     * @param dto  
     * @return com.eltavel.sys.api.util.ResponseData
     */                                        
    @RequestMapping("/purchase/goods/save")
    public ResponseData purchaseGoodsSave(@RequestBody @Valid PurchaseGoodsSaveDto dto) {
        // This replaces any tenantId sent in the JSON body, so the stored tenant comes from
        // CommonRequest and not from the client. @Valid has already rejected an invalid body
        // before this line runs.
        dto.setTenantId(commonRequest.getTenant());
        purchaseGoodsService.purchaseGoodsSave(dto);
        return ResponseData.success().save();
    }

    /**
     * @Description 查询
     *
     * @param dto
     * @return com.eltavel.sys.api.util.ResponseData
     */
    @GetMapping("/purchase/goods/select")
    public ResponseData purchaseGoodsSelect(Page page,PurchaseGoodsDto dto) {
        // The page and the dto have no @RequestBody, so Spring binds them from query parameters.
        // The tenant is set after binding, so it replaces any tenantId query parameter.
        dto.setTenantId(commonRequest.getTenant());
        IPage<PurchaseGoodsVo> list=purchaseGoodsService.purchaseGoodsSelect(page,dto);
        // The whole IPage is returned, including its totals and page numbers, not just the list of
        // records.
        return ResponseData.success(list);
    }
}
