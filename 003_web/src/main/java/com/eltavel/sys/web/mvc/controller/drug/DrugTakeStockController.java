/*
 * Exposes drug stock-take operations as POST endpoints under /drugTakeStock, each handing its body
 * straight to DrugTakeStockService. Query endpoints wrap the service result in a ResponseData
 * success envelope. The export endpoint instead passes the raw servlet response, so the service
 * writes the download itself.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.eltavel.sys.api.dto.drug.GenerateTakeStockDto;
import com.eltavel.sys.api.dto.drug.TakeStockPageDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.service.DrugTakeStockService;

import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/drugTakeStock")
public class DrugTakeStockController {

    /**
     * Field-injected by Spring; every endpoint delegates to this one service and adds no branching
     * of its own.
     */
    @Autowired
    private DrugTakeStockService drugTakeStockService;

    @ApiOperation("导出药品盘点详细列表信息")
    @PostMapping(value = "/exportTakeStockList")
    public void exportTakeStockList(HttpServletResponse response, @RequestBody TakeStockPageDto dto) {
        drugTakeStockService.exportTakeStockList(response, dto);
    }

    @ApiOperation("分页查询对应的药品盘点详细列表信息")
    @PostMapping(value = "/selectDetailPageList")
    public ResponseData selectDetailPageList(@RequestBody TakeStockPageDto dto) {
        return ResponseData.success(drugTakeStockService.selectDetailPageList(dto));
    }

    @ApiOperation("分页查询对应的药品盘点列表信息")
    @PostMapping(value = "/selectGroupPageList")
    public ResponseData selectGroupPageList(@RequestBody TakeStockPageDto dto) {
        return ResponseData.success(drugTakeStockService.selectGroupPageList(dto));
    }

    @ApiOperation("获取药品盘点最后的一个时间")
    @PostMapping(value = "/getLastDateForTakeStock")
    public ResponseData getLastDateForTakeStock() {
        return ResponseData.success(drugTakeStockService.getLastDateForTakeStock());
    }

    @ApiOperation("生成（指定时间范围）内每个月的盘点列表信息")
    @PostMapping(value = "/generateTakeStockList")
    public ResponseData generateTakeStockList(@RequestBody GenerateTakeStockDto dto) {
        // The service reports the outcome of generation as text, and that text becomes the success
        // payload unchanged.
        String resultInfo = drugTakeStockService.generateTakeStockList(dto);
        return ResponseData.success(resultInfo);
    }
}
