/*
 * REST controller under /reportCount that serves material and pharmacy stock, in/out, dispensing,
 * sale and prescription reports. Every handler first stamps the caller's tenant id from
 * CommonRequest into the SysReportCountDto, then hands the query to ReportCountService. The result
 * is either wrapped in ResponseData as a page or a single value, or written to the HTTP response
 * as an Excel workbook. Some exports are assembled here: rows are fetched from the service, coded
 * columns are swapped for labels from SysDictValueMapper dictionary rows, and the list is written
 * with EasyExcelUtil. Other exports pass the response to the service, which writes the file
 * itself. The prescription endpoints take card numbers as one comma-separated string, the same
 * format checkCardNo builds from an uploaded sheet.
 */
package com.eltavel.sys.web.mvc.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.dto.material.reportCount.SysReportCountDto;
import com.eltavel.sys.api.excel.MSInventoryExcel;
import com.eltavel.sys.api.excel.SysReportCountDetailExcel;
import com.eltavel.sys.api.excel.SysReportCountExcel;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.model.excel.CardNoImportExcel;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.HyposensitizationUtil;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.vo.report.MSInventoryVo;
import com.eltavel.sys.api.vo.report.OutGiveDrugReportVo;
import com.eltavel.sys.api.vo.report.OutPrescriptionReportVo;
import com.eltavel.sys.api.vo.report.PSInventoryVo;
import com.eltavel.sys.api.vo.report.SysOutPatientGiveDrugDetailVo;
import com.eltavel.sys.api.vo.report.SysReportCountDetailVo;
import com.eltavel.sys.api.vo.report.SysReportCountVo;
import com.eltavel.sys.api.vo.report.SysReportDrugSaleVo;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.ReportCountService;

import io.swagger.annotations.ApiImplicitParam;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 统计
 */
@RestController
@RequestMapping("/reportCount")
public class ReportCountController {

    private static final Logger LOG = LoggerFactory.getLogger(ReportCountController.class);

    /**
     * Runs every report query and writes the exports that are not built in this controller.
     */
    @Autowired
    private ReportCountService reportCountService;

    /**
     * Source of the current tenant id that each handler writes into the query DTO.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * Used only by the material exports, to load dictionary rows that turn stored codes into
     * display labels.
     */
    @Autowired
    private SysDictValueMapper sysDictValueMapper;

    /**
     * 材料进销存
     */
    @AntiRefresh
    @GetMapping("/getMaterial/PSInventory")
    public ResponseData getMaterialPSInventory(Page page, SysReportCountDto dto){
        // The tenant id from the request context replaces any tenantId bound from query
        // parameters, so results are limited to the current tenant.
        dto.setTenantId(commonRequest.getTenant());
        IPage<MSInventoryVo> list = reportCountService.getMaterialPSInventory(page, dto);
        return ResponseData.success(list);
    }
    /**
     * 材料进销存-导出
     */
    @AntiRefresh
    @GetMapping("/getMaterial/PSInventoryExport")
    public void getMaterialPSInventoryExport(HttpServletResponse response, Page page, SysReportCountDto dto){
        dto.setTenantId(commonRequest.getTenant());
        // The export needs every matching row, so the paged query is forced to page 1 with a size
        // far above any real row count. The service then returns the whole result set as a single
        // page.
        page.setCurrent(1);
        page.setSize(999999999999999999L);
        IPage<MSInventoryVo> list = reportCountService.getMaterialPSInventory(page, dto);
        List<MSInventoryVo> records = list.getRecords();
        // BeanUtil.copyList maps the query rows onto the Excel row type, and the loop below fills
        // its text columns.
        List<MSInventoryExcel> msInventoryExcels = BeanUtil.copyList(records, MSInventoryExcel.class);
        msInventoryExcels.stream().forEach(item -> {
            // Open, in and out counts become text by string concatenation. The close count and the
            // amounts are written with toPlainString, so a value held as 1E+3 appears as "1000"
            // rather than in exponent form.
            item.setOpenCountStr(item.getOpenCount() + "");
            item.setInQuantityStr(item.getInQuantity() + "");
            item.setOutQuantityStr(item.getOutQuantity() + "");
            item.setCloseCountStr(item.getCloseCount().toPlainString());
            item.setClosePurchaseAmountStr(item.getClosePurchaseAmount().toPlainString());
            item.setOpenPurchaseAmountStr(item.getOpenPurchaseAmount().toPlainString());
            item.setCloseRetailPriceAmountStr(item.getCloseRetailPriceAmount().toPlainString());
            item.setInPurchasePriceAmountStr(item.getInPurchasePriceAmount().toPlainString());
            item.setInRetailPriceAmountStr(item.getInRetailPriceAmount().toPlainString());
            item.setOpenRetailPriceAmountStr(item.getOpenRetailPriceAmount().toPlainString());
            item.setOpenRetailPriceAmountStr(item.getOpenRetailPriceAmount().toPlainString());
            item.setOutPurchasePriceAmountStr(item.getOutPurchasePriceAmount().toPlainString());
            item.setOutRetailPriceAmountStr(item.getOutRetailPriceAmount().toPlainString());
        });
        EasyExcelUtil.exportExcel(response,"进销存汇总","进销存汇总",msInventoryExcels, MSInventoryExcel.class);
    }
    /**
     * 材料入库汇总
     */
    @AntiRefresh
    @GetMapping("/getMaterialIn")
    public ResponseData getMaterialIn(Page page, SysReportCountDto dto){
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysReportCountVo> list = reportCountService.getMaterialIn(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 材料出库汇总
     */
    @AntiRefresh
    @GetMapping("/getMaterialOut")
    public ResponseData getMaterialOut(Page page, SysReportCountDto dto){
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysReportCountVo> list = reportCountService.getMaterialOut(page, dto);
        return ResponseData.success(list);
    }
    /**
     * 材料出库汇总-导出
     */
    @AntiRefresh
    @GetMapping("/getMaterialOutExport")
    public void getMaterialOutExport(HttpServletResponse response,SysReportCountDto dto){
        dto.setTenantId(commonRequest.getTenant());
        // Loads the dictionary of type materials_out_store_type, whose value/label pairs translate
        // the outbound method code.
        List<SysDictValueEntity> materialsOutStoreType = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery().eq(SysDictValueEntity::getType, "materials_out_store_type"));
        // Collectors.toMap needs each dictionary value to be distinct within the type; a repeated
        // value makes this collect throw IllegalStateException.
        Map<String, String> dictMap = materialsOutStoreType.stream().collect(Collectors.toMap(SysDictValueEntity::getValue,SysDictValueEntity::getLabel));
        // Unlike the on-screen endpoint, this call takes no Page, so the service returns the full
        // unpaged list.
        List<SysReportCountExcel> list = reportCountService.getMaterialOutExcel(dto);
        list.forEach(item->{
            String outboundMethod = item.getOutboundMethod();
            // The stored code is replaced by its label, and a code with no dictionary entry
            // becomes null in the sheet.
            item.setOutboundMethod(dictMap.get(outboundMethod));
        });
        EasyExcelUtil.exportExcel(response,"出入库汇总","出入库汇总",list, SysReportCountExcel.class);
    }

    /**
     * 材料入库明细
     */
    @AntiRefresh
    @GetMapping("/getMaterialInDetail")
    public ResponseData getMaterialInDetail(Page page, SysReportCountDto dto){
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysReportCountDetailVo> list = reportCountService.getMaterialInDetail(page, dto);
        return ResponseData.success(list);
    }
    /**
     * 出入库汇总明细-导出
     */
    @AntiRefresh
    @GetMapping("/getMaterialInDetailExcel")
    public void getMaterialInDetailExcel(HttpServletResponse response, SysReportCountDto dto){
        // Each row's warehousingMethod, unit and drugsType are translated before the list is
        // written.
        dto.setTenantId(commonRequest.getTenant());

        // Inbound method codes are resolved against the materials_in_store_type dictionary.
        List<SysDictValueEntity> materialsOutStoreType = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery().eq(SysDictValueEntity::getType, "materials_in_store_type"));
        Map<String, String> dictMap = materialsOutStoreType.stream().collect(Collectors.toMap(SysDictValueEntity::getValue,SysDictValueEntity::getLabel));
        // usage_unit labels go into unitName, keyed by the row's unit code, and the unit field
        // itself is left as it is.
        List<SysDictValueEntity> unitDicts = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery().eq(SysDictValueEntity::getType, "usage_unit"));
        Map<String, String> unitDictMap = unitDicts.stream().collect(Collectors.toMap(SysDictValueEntity::getValue,SysDictValueEntity::getLabel));


        List<SysReportCountDetailExcel> list = reportCountService.getMaterialInDetailExcel(dto);
        list.stream().forEach(item -> {
            String outboundMethod = item.getWarehousingMethod();
            item.setWarehousingMethod(dictMap.get(outboundMethod));
            item.setUnitName(unitDictMap.get(item.getUnit()));
            String drugsType = item.getDrugsType();
            // Fixed category codes "1" to "6" become their category names, so a row with drugsType
            // "2" exports as 医用耗材. A code outside that range keeps its raw value because no case
            // matches.
            switch (drugsType){
                case "1": item.setDrugsType("医疗器材");
                    break;
                case "2": item.setDrugsType("医用耗材");
                    break;
                case "3": item.setDrugsType("实验室耗材");
                    break;
                case "4": item.setDrugsType("实验室试剂");
                    break;
                case "5": item.setDrugsType("消毒用品");
                    break;
                case "6": item.setDrugsType("其他");
                    break;
            }
        });
        EasyExcelUtil.exportExcel(response,"材料出入库明细导出","材料出入库明细导出",list, SysReportCountDetailExcel.class);
    }
    /**
     * 材料出库明细
     */
    @AntiRefresh
    @GetMapping("/getMaterialOutDetail")
    public ResponseData getMaterialOutDetail(Page page, SysReportCountDto dto){
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysReportCountDetailVo> list = reportCountService.getMaterialOutDetail(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 出入库汇总明细-导出
     */
    @AntiRefresh
    @GetMapping("/getMaterialOutDetailExcel")
    public void getMaterialOutDetailExcel(HttpServletResponse response, SysReportCountDto dto){
        // Same translation steps and file name as the inbound detail export above. The differences
        // are that warehousingMethod is looked up in materials_out_store_type and the rows come
        // from getMaterialOutDetailExcel.
        dto.setTenantId(commonRequest.getTenant());

        List<SysDictValueEntity> materialsOutStoreType = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery().eq(SysDictValueEntity::getType, "materials_out_store_type"));
        Map<String, String> dictMap = materialsOutStoreType.stream().collect(Collectors.toMap(SysDictValueEntity::getValue,SysDictValueEntity::getLabel));
        List<SysDictValueEntity> unitDicts = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery().eq(SysDictValueEntity::getType, "usage_unit"));
        Map<String, String> unitDictMap = unitDicts.stream().collect(Collectors.toMap(SysDictValueEntity::getValue,SysDictValueEntity::getLabel));


        List<SysReportCountDetailExcel> list = reportCountService.getMaterialOutDetailExcel(dto);
        list.stream().forEach(item -> {
            String outboundMethod = item.getWarehousingMethod();
            item.setWarehousingMethod(dictMap.get(outboundMethod));
            item.setUnitName(unitDictMap.get(item.getUnit()));
            String drugsType = item.getDrugsType();
            switch (drugsType){
                case "1": item.setDrugsType("医疗器材");
                break;
                case "2": item.setDrugsType("医用耗材");
                break;
                case "3": item.setDrugsType("实验室耗材");
                break;
                case "4": item.setDrugsType("实验室试剂");
                break;
                case "5": item.setDrugsType("消毒用品");
                break;
                case "6": item.setDrugsType("其他");
                break;
            }
        });
        EasyExcelUtil.exportExcel(response,"材料出入库明细导出","材料出入库明细导出",list, SysReportCountDetailExcel.class);
    }

    /**
     * 药房进销存
     */
    @AntiRefresh
    @GetMapping("/getDrug/PSInventory")
    public ResponseData getDrugPSInventory(Page page, SysReportCountDto dto){
        // Paged drug stock movement report, returned as it comes from the service with no further
        // processing.
        dto.setTenantId(commonRequest.getTenant());
        IPage<PSInventoryVo> list = reportCountService.getDrugPSInventory(page, dto);
        return ResponseData.success(list);
    }

    /**
     * Paged dispensing statistics, returned as SysReportCountDetailVo records.
     */
    @AntiRefresh
    @GetMapping("/drugPharmacyDispensing/count")
    public ResponseData getDrugPharmacyDispensing(Page page, SysReportCountDto dto){
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysReportCountDetailVo> list = reportCountService.getDrugPharmacyDispensing(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 门诊入库汇总
     */
    @AntiRefresh
    @GetMapping("/getDrugPharmacyIn")
    public ResponseData getDrugPharmacyIn(Page page, SysReportCountDto dto){
        // This and the following three outpatient pharmacy handlers share one shape: stamp the
        // tenant, run the paged service query and wrap the page.
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysReportCountDetailVo> list = reportCountService.getDrugPharmacyIn(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 门诊出库汇总
     */
    @AntiRefresh
    @GetMapping("/getDrugPharmacyOut")
    public ResponseData getDrugPharmacyOut(Page page, SysReportCountDto dto){
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysReportCountDetailVo> list = reportCountService.getDrugPharmacyOut(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 门诊入库明细
     */
    @AntiRefresh
    @GetMapping("/getDrugPharmacyInDetail")
    public ResponseData getDrugPharmacyInDetail(Page page, SysReportCountDto dto){
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysReportCountDetailVo> vo = reportCountService.getDrugPharmacyInDetail(page, dto);
        return ResponseData.success(vo);
    }

    /**
     * 门诊出库明细
     */
    @AntiRefresh
    @GetMapping("/getDrugPharmacyOutDetail")
    public ResponseData getDrugPharmacyOutDetail(Page page, SysReportCountDto dto){
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysReportCountDetailVo> list = reportCountService.getDrugPharmacyOutDetail(page, dto);
        return ResponseData.success(list);
    }

    /**
     * 门诊发药明细
     */
    @AntiRefresh
    @GetMapping("/outPatientGiveDrugDetail")
    public ResponseData outPatientGiveDrugDetail(Page<SysOutPatientGiveDrugDetailVo> page, SysReportCountDto dto){
        // The Page argument is typed to SysOutPatientGiveDrugDetailVo, while the returned page
        // holds OutGiveDrugReportVo records.
        dto.setTenantId(commonRequest.getTenant());
        IPage<OutGiveDrugReportVo> list = reportCountService.outPatientGiveDrugDetail(page, dto);
        return ResponseData.success(list);
    }

    /**
     * The service writes the workbook straight to the response, and any IOException from that
     * write propagates out of the handler.
     */
    @AntiRefresh
    @GetMapping("/outPatientGiveDrugDetail/export")
    public void outPatientGiveDrugDetailExport(HttpServletResponse response, Page page, SysReportCountDto dto) throws IOException {
        dto.setTenantId(commonRequest.getTenant());
        reportCountService.outPatientGiveDrugDetailExport(response, page, dto);
    }

    /**
     * 售卖统计
     */
    @GetMapping("/drugSale")
    public ResponseData drugSale(Page page, SysReportCountDto dto){
        // The three drugSale handlers have no @AntiRefresh, unlike the other report endpoints
        // here.
        dto.setTenantId(commonRequest.getTenant());
        IPage<SysReportDrugSaleVo> list = reportCountService.drugSale(page,dto);
        return ResponseData.success(list);
    }

    /**
     * 售卖统计汇总金额
     */
    @GetMapping("/drugSale/count")
    public ResponseData drugSaleCount(SysReportCountDto dto){
        // Takes no Page, and the service returns a single aggregate SysReportDrugSaleVo holding
        // the summed amounts for the same filter.
        dto.setTenantId(commonRequest.getTenant());
        SysReportDrugSaleVo list = reportCountService.drugSaleCount(dto);
        return ResponseData.success(list);
    }


    /**
     * 售卖统计-导出
     */
    @GetMapping("/drugSale/export")
    public void drugSaleExport(HttpServletResponse response, Page page, SysReportCountDto dto){
        // Page and filter go to the service unchanged, and the service writes the file.
        dto.setTenantId(commonRequest.getTenant());
        reportCountService.drugSaleExport(response, page, dto);
    }

    /**
     * 处方明细，患者姓名脱敏
     */
    @AntiRefresh
    @PostMapping("/prescriptionDetail")
    public ResponseData prescriptionDetail(Page<OutPrescriptionReportVo> page, @RequestBody SysReportCountDto dto){
        // This is a POST with a JSON body, so the filter and the paging both arrive in the DTO
        // rather than as query parameters.
        dto.setTenantId(commonRequest.getTenant());
        // Size and current page are copied from the body, overriding any values bound to the Page
        // argument from the query string.
        page.setSize(dto.getSize());
        page.setCurrent(dto.getCurrent());
        String cardNos = dto.getCardNos();
        // A blank cardNos leaves cardNoList as the DTO already holds it, so no card-number filter
        // is built here.
        if (!StringUtils.isBlank(cardNos)){
            // Splits on commas with no trimming, so "A1,B2" gives ["A1","B2"] while "A1, B2" keeps
            // the leading space in " B2".
            String[] split = cardNos.split(",");
            List<String> cardNoList = Arrays.asList(split);
            dto.setCardNoList(cardNoList);
        }
        // The service runs the prescription query with the paging and card-number filter set
        // above.
        IPage<OutPrescriptionReportVo> list = reportCountService.prescriptionDetail(page, dto);
        for (OutPrescriptionReportVo record : list.getRecords()) {
            // Names are masked after the query, and only in the records of the returned page,
            // before they reach the client.
            String patientName = HyposensitizationUtil.hyposensitizationForName(record.getPatientName());
            record.setPatientName(patientName);
        }
        return ResponseData.success(list);
    }

    /**
     * 导入卡号文件，返回逗号分隔的卡号
     */
    @AntiRefresh
    @PostMapping("/checkCardNo")
    @ApiImplicitParam(name = "file", value = "文件对象", dataType = "File")
    public ResponseData checkCardNo(@RequestParam("file") MultipartFile file) throws IOException {
        // Collects the cardNo column of the uploaded sheet into one comma-separated string. An
        // empty sheet yields an empty string.
        StringBuilder sb = new StringBuilder("");
        // EasyExcelUtil.importExcelMerge reads the file against the CardNoImportExcel model and
        // returns the rows as a JSON array string.
        String json = EasyExcelUtil.importExcelMerge(file, new CardNoImportExcel());
        JSONArray objects = JSONArray.parseArray(json);
        for (int i=0;i<objects.size() ; i++) {
            Object o = objects.get(i);
            // Each element is re-parsed as a JSON object, and its cardNo property is taken from
            // it.
            Object cardNo = JSONObject.parseObject(o.toString()).get("cardNo");
            sb.append(cardNo);
            // A comma goes after every value except the last, so rows a, b, c produce "a,b,c", the
            // format prescriptionDetail splits on.
            if (i !=objects.size()-1){
                sb.append(",");
            }
        }
        return ResponseData.success(sb.toString());
    }

    /**
     * 卡号导入模板下载
     */
    @AntiRefresh
    @PostMapping("/CardNoTemplate")
    public void CardNoTemplate(HttpServletResponse response) throws IOException {
        // Writes the import template by passing the same name for both arguments of
        // EasyExcelUtil.customTemplateExport.
        EasyExcelUtil.customTemplateExport(response,"CardNoImport","CardNoImport");
    }

    /**
     * 处方明细-导出
     */
    @AntiRefresh
    @PostMapping("/prescriptionDetail/export")
    public void prescriptionDetailExport(HttpServletResponse response, Page page, @RequestBody SysReportCountDto dto){
        // Builds the same tenant, paging and card-number filter as prescriptionDetail, then leaves
        // the query and file writing to the service.
        dto.setTenantId(commonRequest.getTenant());
        page.setSize(dto.getSize());
        page.setCurrent(dto.getCurrent());
        String cardNos = dto.getCardNos();
        if (!StringUtils.isBlank(cardNos)){
            String[] split = cardNos.split(",");
            List<String> cardNoList = Arrays.asList(split);
            dto.setCardNoList(cardNoList);
        }
        reportCountService.prescriptionDetailExport(response, page, dto);
    }

    @AntiRefresh
    @GetMapping("/getDrug/PSInventory/export")
    public void getDrugPSInventoryExport(HttpServletResponse response, Page page, SysReportCountDto dto){
        // The drug stock export is built entirely in the service from the given page and filter.
        dto.setTenantId(commonRequest.getTenant());
        reportCountService.getDrugPSInventoryExport(response, page, dto);
    }

    @AntiRefresh
    @GetMapping("/getDrugPharmacyInOutDetail/export")
    public void getDrugPharmacyInOutDetailExport(HttpServletResponse response, Page page, SysReportCountDto dto){
        // One export handles both the inbound and the outbound pharmacy detail, and the service
        // writes it to the response.
        dto.setTenantId(commonRequest.getTenant());
        reportCountService.getDrugPharmacyInOutDetailExport(response, page, dto);
    }

    @AntiRefresh
    @GetMapping("/drugPharmacyDispensing/count/export")
    public void getDrugPharmacyDispensingExport(HttpServletResponse response, Page page, SysReportCountDto dto){
        // Exports the dispensing statistics returned by getDrugPharmacyDispensing, and the service
        // writes the file.
        dto.setTenantId(commonRequest.getTenant());
        reportCountService.getDrugPharmacyDispensingExport(response, page, dto);
    }
}
