/*
 * Declares a Feign client for the "hs-service" service. Each method becomes an HTTP POST whose
 * JSON body is the serialized argument, and the reply is decoded into ResponseData. Most endpoints
 * sit under hsUpload, the department ones under hsContrast, and the catalog upload under
 * hsBusiness.
 */
package com.eltavel.sys.web.fegin;

import com.eltavel.sys.api.dto.hsUploadApi.MedicalSaleReturnRequest;
import com.eltavel.sys.api.dto.hsUploadApi.MedicationInventoryRequest;
import com.eltavel.sys.api.dto.hsUploadApi.MedicationInventoryUploadRequest;
import com.eltavel.sys.api.dto.hsUploadApi.PharmaceuticalRequest;
import com.eltavel.sys.api.dto.hsUploadApi.PurchaseReturnRequest;
import com.eltavel.sys.api.dto.hsUploadApi.UploadDeptRequest;
import com.eltavel.sys.api.request.UploadCatalogRequest;
import com.eltavel.sys.api.util.ResponseData;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The path is put in front of every mapping, so uploadCatalogList calls
 * hs-service/hsBusiness/uploadCatalogList on an instance looked up by the service name.
 */
@FeignClient(value = "hs-service", path = "hs-service")
public interface HsServiceFeign {

    // 对照信息上传
    @ApiOperation("对照信息上传")
    @RequestMapping(value = "/hsBusiness/uploadCatalogList", method = RequestMethod.POST)
    ResponseData uploadCatalogList(@RequestBody List<UploadCatalogRequest> Request);

    @PostMapping(value = "/hsUpload/medicationInventoryUploadChange")
    @ApiOperation(value = "【3502】商品库存变更")
    ResponseData medicationInventoryUploadChange(@RequestBody MedicationInventoryRequest medicationInventoryRequest);

    @PostMapping(value = "/hsUpload/goodsSale")
    @ApiOperation(value = "【3505】商品销售")
    ResponseData goodsSale(@RequestBody MedicalSaleReturnRequest request);

    @PostMapping(value = "/hsUpload/goodsReturn")
    @ApiOperation(value = "【3506】商品销售退货")
    ResponseData goodsReturn(@RequestBody MedicalSaleReturnRequest request);


    /**
     * This method and the two after it declare ResponseData<Object>, so their payload type is left
     * as Object instead of a typed DTO.
     */
    @PostMapping(value = "/hsUpload/medicationInventoryUpload")
    @ApiOperation(value = "【3501】商品盘存上传")
    ResponseData<Object> medicationInventoryUpload(@RequestBody MedicationInventoryUploadRequest request);

    // 商品入库
    @PostMapping(value = "/hsUpload/medicationPurchase")
    @ApiOperation(value = "【3503】商品采购")
    ResponseData<Object> medicationPurchase(@RequestBody PharmaceuticalRequest request);

    @PostMapping(value = "/hsUpload/purchaseReturn")
    @ApiOperation(value = "【3504】商品采购退货")
    ResponseData<Object> purchaseReturn(@RequestBody PurchaseReturnRequest request);

    /**
     * The whole list is sent as one JSON array in a single request rather than one call per
     * department.
     */
    @PostMapping(value ="/hsContrast/uploadDeptContrastNew")
    @ApiOperation(value = "科室对照信息上传【3401A】")
    ResponseData uploadDeptContrastNew(@RequestBody List<UploadDeptRequest> requestList);

    /**
     * Takes the same list body as the upload above but targets the change endpoint.
     */
    @PostMapping(value = "/hsContrast/updateDeptContrastNew")
    @ApiOperation(value = "科室对照信息变更【3402】")
    ResponseData updateDeptContrastNew(@RequestBody List<UploadDeptRequest> requestList);

}
