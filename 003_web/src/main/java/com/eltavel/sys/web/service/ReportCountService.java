/*
 * Declares the report queries for material and pharmacy drug stock: in, out, detail, dispensing,
 * inventory, outpatient and sales reports, each filtered by one SysReportCountDto. Paged methods
 * take a MyBatis-Plus Page and return an IPage of view rows. The Excel variants drop the Page and
 * return a List of Excel row types instead. The void export methods take an HttpServletResponse
 * along with the page and the filter.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.reportCount.SysReportCountDto;
import com.eltavel.sys.api.excel.SysReportCountDetailExcel;
import com.eltavel.sys.api.excel.SysReportCountExcel;
import com.eltavel.sys.api.vo.report.MSInventoryVo;
import com.eltavel.sys.api.vo.report.OutGiveDrugReportVo;
import com.eltavel.sys.api.vo.report.OutPrescriptionReportVo;
import com.eltavel.sys.api.vo.report.PSInventoryVo;
import com.eltavel.sys.api.vo.report.SysOutPatientGiveDrugDetailVo;
import com.eltavel.sys.api.vo.report.SysReportCountDetailVo;
import com.eltavel.sys.api.vo.report.SysReportCountVo;
import com.eltavel.sys.api.vo.report.SysReportDrugSaleVo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface ReportCountService {


    IPage<SysReportCountVo> getMaterialIn(Page page,SysReportCountDto dto);

    IPage<SysReportCountVo> getMaterialOut(Page page,SysReportCountDto dto);

    /**
     * Takes the same filter as getMaterialOut but no Page, and returns SysReportCountExcel rows.
     */
    List<SysReportCountExcel> getMaterialOutExcel(SysReportCountDto dto);

    IPage<SysReportCountDetailVo> getMaterialInDetail(Page page,SysReportCountDto dto);

    /**
     * The in-detail and out-detail Excel lists share the SysReportCountDetailExcel row type.
     */
    List<SysReportCountDetailExcel> getMaterialInDetailExcel(SysReportCountDto dto);

    IPage<SysReportCountDetailVo> getMaterialOutDetail(Page page,SysReportCountDto dto);

    List<SysReportCountDetailExcel> getMaterialOutDetailExcel(SysReportCountDto dto);

    IPage<SysReportCountDetailVo> getDrugPharmacyDispensing(Page page,SysReportCountDto dto);

    IPage<SysReportCountDetailVo> getDrugPharmacyIn(Page page,SysReportCountDto dto);

    IPage<SysReportCountDetailVo> getDrugPharmacyOut(Page page,SysReportCountDto dto);

    IPage<SysReportCountDetailVo> getDrugPharmacyInDetail(Page page,SysReportCountDto dto);

    IPage<SysReportCountDetailVo> getDrugPharmacyOutDetail(Page page,SysReportCountDto dto);

    /**
     * The material and drug inventory reports take the same filter but return different row types,
     * MSInventoryVo and PSInventoryVo.
     */
    IPage<MSInventoryVo> getMaterialPSInventory(Page page,SysReportCountDto dto);

    IPage<PSInventoryVo> getDrugPSInventory(Page page,SysReportCountDto dto);

    //门诊发药人次
    IPage<OutGiveDrugReportVo> outPatientGiveDrugDetail(Page<SysOutPatientGiveDrugDetailVo> pageInfo,SysReportCountDto dto);

    //门诊处方量
    IPage<OutPrescriptionReportVo> prescriptionDetail(Page<OutPrescriptionReportVo> pageInfo,SysReportCountDto dto);


    /**
     * Each export method takes the same Page and filter arguments as the query it is named after,
     * plus the response.
     */
    void outPatientGiveDrugDetailExport(HttpServletResponse response,Page pageInfo,SysReportCountDto dto);

    void prescriptionDetailExport(HttpServletResponse response,Page pageInfo,SysReportCountDto dto);

    void getDrugPSInventoryExport(HttpServletResponse response,Page pageInfo,SysReportCountDto dto);

    /**
     * Named for both the in-detail and out-detail pharmacy reports, which share the
     * SysReportCountDetailVo page type.
     */
    void getDrugPharmacyInOutDetailExport(HttpServletResponse response,Page pageInfo,SysReportCountDto dto);

    void getDrugPharmacyDispensingExport(HttpServletResponse response,Page pageInfo,SysReportCountDto dto);


    //药品销售统计
    IPage<SysReportDrugSaleVo> drugSale(Page page,SysReportCountDto dto);
    //统计销售总数
    SysReportDrugSaleVo drugSaleCount(SysReportCountDto dto);

    /**
     * Export form of drugSale, taking the same raw Page and filter.
     */
    void drugSaleExport(HttpServletResponse response,Page pageInfo,SysReportCountDto dto);
}
