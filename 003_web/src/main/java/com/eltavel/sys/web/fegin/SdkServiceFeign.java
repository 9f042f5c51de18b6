/*
 * Feign client for "sdk-service" that queries organization orders and their details and sends
 * scanned-code lookups, each passing its DTO as the JSON body and getting a ResponseData back.
 */
package com.eltavel.sys.web.fegin;

import com.eltavel.sys.api.dto.syt.CompanyOrderDto;
import com.eltavel.sys.api.dto.syt.SytDto;
import com.eltavel.sys.api.util.ResponseData;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "sdk-service", path = "sdk-service")
public interface SdkServiceFeign {

    //查询上药机构订单列表
    @RequestMapping( value = "/syt/system/get/company/order")
    ResponseData getCompanyOrder(@RequestBody CompanyOrderDto request);

    //查询上药机构订单信息
    @RequestMapping( value = "/syt/system/get/company/order/detail")
    ResponseData getCompanyOrderDetail(@RequestBody CompanyOrderDto request);

    @RequestMapping(value = "/syt/system/in/scan/code/info")
    ResponseData inScanCodeInfo(@RequestBody SytDto sytDto);

    @RequestMapping(value = "/syt/system/select/code/relation")
    ResponseData selectCodeRelation(@RequestBody SytDto sytDto);
}
