/*
 * Exposes one GET endpoint under /drugStatistics that asks the drug statistics service for its
 * drug records and returns the whole list wrapped in a success ResponseData, with no paging or
 * filtering.
 */
package com.eltavel.sys.web.mvc.controller.netHospital;

import com.eltavel.sys.api.model.drug.SysDrugStatisticsEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.service.SysDepartmentService;
import com.eltavel.sys.web.service.SysDrugStatisticsService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc：统计药品信息控制器
 */
@RestController
@RequestMapping({"/drugStatistics"})
@RequiredArgsConstructor
public class DrugStatisticsController {


    private final SysDrugStatisticsService sysDrugStatisticsService;

    private final SysDepartmentService sysDepartmentService;




    @ApiOperation("统计药品初始化")
    @GetMapping("/drugInfo")
    public ResponseData drugInfo() {
        // The service call takes no arguments, so every request runs the same query, and whatever
        // list comes back, empty or not, is sent as a success.
        List<SysDrugStatisticsEntity> list = sysDrugStatisticsService.selectDrugInfo();
        return ResponseData.success(list);
    }
}
