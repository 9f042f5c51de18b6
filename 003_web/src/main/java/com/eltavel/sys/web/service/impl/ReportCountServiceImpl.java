/*
 * Serves material and pharmacy report queries and their Excel exports. Query methods mostly hand
 * the page and filter DTO straight to SysReportCountMapper or the outpatient give-drug mapper.
 * Export methods run the same queries, sometimes through this class's own query methods, then
 * write the records to the HttpServletResponse with EasyExcelUtil. If writing fails, the method
 * prints the stack trace and reports an export error code through ExceptionUtils. Several methods
 * change the incoming DTO before querying, by filling default dates, normalising separators or
 * setting beforeTime, so the caller's DTO holds the adjusted values afterwards.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.reportCount.SysReportCountDto;
import com.eltavel.sys.api.enums.ReportErrorEnum;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.excel.SysReportCountDetailExcel;
import com.eltavel.sys.api.excel.SysReportCountExcel;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.DateUtils;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.HyposensitizationUtil;
import com.eltavel.sys.api.vo.report.MSInventoryVo;
import com.eltavel.sys.api.vo.report.OutGiveDrugReportVo;
import com.eltavel.sys.api.vo.report.OutPrescriptionReportVo;
import com.eltavel.sys.api.vo.report.PSInventoryVo;
import com.eltavel.sys.api.vo.report.SysDrugPharmacyDispensingiExcel;
import com.eltavel.sys.api.vo.report.SysOutPatientGiveDrugDetailVo;
import com.eltavel.sys.api.vo.report.SysPrescriptionDetailVo;
import com.eltavel.sys.api.vo.report.SysReportCountDetailVo;
import com.eltavel.sys.api.vo.report.SysReportCountInDetailExcel;
import com.eltavel.sys.api.vo.report.SysReportCountOutDetailExcel;
import com.eltavel.sys.api.vo.report.SysReportCountVo;
import com.eltavel.sys.api.vo.report.SysReportDrugSaleVo;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.data.repository.SysOutPatientGiveDrugDetailMapper;
import com.eltavel.sys.data.repository.SysParamMapper;
import com.eltavel.sys.data.repository.SysReportCountMapper;
import com.eltavel.sys.web.service.ReportCountService;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ReportCountServiceImpl implements ReportCountService {
    private static final Logger log = LoggerFactory.getLogger(ReportCountServiceImpl.class);
    /**
     * Main report mapper; most query and export methods below read through it.
     */
    @Resource
    private SysReportCountMapper sysReportCountMapper;

    @Resource
    private SysDictValueMapper sysDictValueMapper;

    /**
     * Used only for the outpatient give-drug detail query and its export.
     */
    @Autowired
    private SysOutPatientGiveDrugDetailMapper sysOutPatientGiveDrugDetailMapper;
    @Autowired
    private SysParamMapper sysParamMapper;

    /**
     * This and the other plain queries through getDrugPharmacyOutDetail add no logic of their own:
     * the page and DTO go to the same-named mapper method and its page is returned as is.
     */
    @Override
    public IPage<SysReportCountVo> getMaterialIn(Page page, SysReportCountDto dto) {
        IPage<SysReportCountVo> list = sysReportCountMapper.getMaterialIn(page, dto);
        return list;
    }

    @Override
    public IPage<SysReportCountVo> getMaterialOut(Page page, SysReportCountDto dto) {
        IPage<SysReportCountVo> list = sysReportCountMapper.getMaterialOut(page, dto);
        return list;
    }

    @Override
    public List<SysReportCountExcel> getMaterialOutExcel(SysReportCountDto dto) {
        List<SysReportCountExcel> list = sysReportCountMapper.getMaterialOutExcel(dto);
        return list;
    }

    @Override
    public IPage<SysReportCountDetailVo> getMaterialInDetail(Page page, SysReportCountDto dto) {
        IPage<SysReportCountDetailVo> list = sysReportCountMapper.getMaterialInDetail(page, dto);
        return list;
    }

    @Override
    public List<SysReportCountDetailExcel> getMaterialInDetailExcel(SysReportCountDto dto) {
        List<SysReportCountDetailExcel> list = sysReportCountMapper.getMaterialInDetailExcel(dto);
        return list;
    }

    @Override
    public IPage<SysReportCountDetailVo> getMaterialOutDetail(Page page, SysReportCountDto dto) {
        IPage<SysReportCountDetailVo> list = sysReportCountMapper.getMaterialOutDetail(page, dto);
        return list;
    }

    @Override
    public List<SysReportCountDetailExcel> getMaterialOutDetailExcel(SysReportCountDto dto) {
        List<SysReportCountDetailExcel> list = sysReportCountMapper.getMaterialOutDetailExcel(dto);
        return list;
    }

    @Override
    public IPage<SysReportCountDetailVo> getDrugPharmacyDispensing(Page page, SysReportCountDto dto) {
        IPage<SysReportCountDetailVo> list = sysReportCountMapper.getDrugPharmacyDispensing(page, dto);
        return list;
    }

    @Override
    public IPage<SysReportCountDetailVo> getDrugPharmacyIn(Page page, SysReportCountDto dto) {
        IPage<SysReportCountDetailVo> list = sysReportCountMapper.getDrugPharmacyIn(page, dto);
        return list;
    }

    @Override
    public IPage<SysReportCountDetailVo> getDrugPharmacyOut(Page page, SysReportCountDto dto) {
        IPage<SysReportCountDetailVo> list = sysReportCountMapper.getDrugPharmacyOut(page, dto);
        return list;
    }

    @Override
    public IPage<SysReportCountDetailVo> getDrugPharmacyInDetail(Page page, SysReportCountDto dto) {
        IPage<SysReportCountDetailVo> list = sysReportCountMapper.getDrugPharmacyInDetail(page, dto);
        return list;
    }

    @Override
    public IPage<SysReportCountDetailVo> getDrugPharmacyOutDetail(Page page, SysReportCountDto dto) {
        IPage<SysReportCountDetailVo> list = sysReportCountMapper.getDrugPharmacyOutDetail(page, dto);
        return list;
    }

    @Override
    public IPage<MSInventoryVo> getMaterialPSInventory(Page page, SysReportCountDto dto) {
        // The mapper receives beforeTime, derived from startTime by DateUtils.getMoveDays with
        // arguments 1 and -1. Unlike getDrugPSInventory, no default start time is filled in first.
        String moveDays = DateUtils.getMoveDays(dto.getStartTime(), 1, -1);
        dto.setBeforeTime(moveDays);
        IPage<MSInventoryVo> list = sysReportCountMapper.getMaterialPSInventory(page, dto);
        return list;
    }

    @Override
    public IPage<PSInventoryVo> getDrugPSInventory(Page page, SysReportCountDto dto) {
        // A null or empty start or end time is replaced with today's date as yyyy-MM-dd. With both
        // missing, the report covers the current day only.
        if (null == dto.getStartTime() || dto.getStartTime().isEmpty()) {
            dto.setStartTime(DateUtils.dateFormat(new Date(), "yyyy-MM-dd"));
        }
        if (null == dto.getEndTime() || dto.getEndTime().isEmpty()) {
            dto.setEndTime(DateUtils.dateFormat(new Date(), "yyyy-MM-dd"));
        }
        // Runs after the defaults are filled, so beforeTime is always derived from a non-empty
        // startTime.
        String moveDays = DateUtils.getMoveDays(dto.getStartTime(), 1, -1);
        dto.setBeforeTime(moveDays);
        IPage<PSInventoryVo> list = sysReportCountMapper.getDrugPSInventory(page, dto);
        return list;
    }

    //门诊发药明细报表
    @Override
    public IPage<OutGiveDrugReportVo> outPatientGiveDrugDetail(Page<SysOutPatientGiveDrugDetailVo> page, SysReportCountDto dto) {
        // Each returned record has its patient name, card number and phone replaced in place by
        // the HyposensitizationUtil masked forms. Callers never receive the raw values from this
        // method.
        IPage<OutGiveDrugReportVo> list = sysOutPatientGiveDrugDetailMapper.sysOutPatientGiveDrugDetailSelect(page, dto);
        List<OutGiveDrugReportVo> recordList = list.getRecords();
        for (OutGiveDrugReportVo vo : recordList) {
            vo.setPatientName(HyposensitizationUtil.hyposensitizationForName(vo.getPatientName()));
            vo.setCardNo(HyposensitizationUtil.hyposensitizationForCardNo(vo.getCardNo()));
            vo.setPhone(HyposensitizationUtil.hyposensitizationForPhone(vo.getPhone()));
        }

        return list;
    }

    //导出门诊发药明细报表
    @Override
    public void outPatientGiveDrugDetailExport(HttpServletResponse response, Page page, SysReportCountDto dto) {
        // Export rows come from the same mapper query as the detail view and get the same
        // masking applied in outPatientGiveDrugDetail.
        IPage<OutGiveDrugReportVo> list = sysOutPatientGiveDrugDetailMapper.sysOutPatientGiveDrugDetailSelect(page, dto);
        List<OutGiveDrugReportVo> excels = list.getRecords();
        for (OutGiveDrugReportVo vo : excels) {
            vo.setPatientName(HyposensitizationUtil.hyposensitizationForName(vo.getPatientName()));
            vo.setCardNo(HyposensitizationUtil.hyposensitizationForCardNo(vo.getCardNo()));
            vo.setPhone(HyposensitizationUtil.hyposensitizationForPhone(vo.getPhone()));
        }
        String excelName = "示例诊所药房门诊发药明细";
        String sheetName = "示例诊所药房门诊发药明细";
        try {
            // Only the records of the page passed in are written. The row count of the file
            // therefore depends on the caller's current and size settings.
            EasyExcelUtil.exportExcel(response, excelName, sheetName, excels, new OutGiveDrugReportVo());
        } catch (Exception e) {
            e.printStackTrace();
            // The stack trace is printed first, then the failure is reported with the pharmacy
            // simple export error code rather than the original exception.
            ExceptionUtils.createException(log, true, SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getName());
        }
    }

    /**
     * 查询及导出范围验证
     *
     * @param dto
     */
    private void selectOrExportRange(SysReportCountDto dto) {
        // Both dates are checked for null or empty before replaceAll below dereferences them. The
        // messages read "start time cannot be empty" and "end time cannot be empty".
        ExceptionUtils.createException(log, null == dto.getStartTime() || "".equals(dto.getStartTime()), "500", "开始时间不能为空");
        ExceptionUtils.createException(log, null == dto.getEndTime() || "".equals(dto.getEndTime()), "500", "结束时间不能为空");
        // Slashes are turned into dashes so that input such as yyyy/MM/dd parses with the
        // yyyy-MM-dd pattern below.
        String startTimeStr = dto.getStartTime().replaceAll("/", "-");
        String endTimeStr = dto.getEndTime().replaceAll("/", "-");

        Date startTime = DateUtils.stringTimeToDate(startTimeStr, "yyyy-MM-dd");
        Date endTime = DateUtils.stringTimeToDate(endTimeStr, "yyyy-MM-dd");
        // The day difference comes from DateUtils.computedDiffDays on the two parsed dates.
        Long days = DateUtils.computedDiffDays(startTime, endTime);
        // The normalised dash-form strings are written back into the DTO, so the mapper query that
        // follows receives them rather than the caller's original text.
        dto.setStartTime(startTimeStr);
        dto.setEndTime(endTimeStr);
        // The check is strictly greater than 31: a difference of 31 days passes, and 32 raises the
        // report out-of-range-day error. Only the date strings are updated on the DTO before this
        // check.
        ExceptionUtils.createException(log, days > 31, ReportErrorEnum.REPORT_SELECT_OUT_RANGE_DAY.getCode(), ReportErrorEnum.REPORT_SELECT_OUT_RANGE_DAY.getName());
    }

    @Override
    public IPage<OutPrescriptionReportVo> prescriptionDetail(Page<OutPrescriptionReportVo> page, SysReportCountDto dto) {
        // Turns off MyBatis-Plus count SQL optimisation, so the total for this page is counted
        // with the full query.
        page.setOptimizeCountSql(false);
        // The range check runs before the query, so a missing date or an over-long range stops the
        // call without hitting the database.
        this.selectOrExportRange(dto);
        IPage<OutPrescriptionReportVo> list = sysReportCountMapper.prescriptionDetail(page, dto);
        return list;
    }

    @Override
    public void prescriptionDetailExport(HttpServletResponse response, Page page, SysReportCountDto dto) {
        //导出全部
        page.setCurrent(1);
        // In MyBatis-Plus a negative page size disables the LIMIT, so together with current 1 the
        // query returns every matching row in the checked date range.
        page.setSize(-1);
        this.selectOrExportRange(dto);
        // The same prescriptionDetail mapper query as the paged view is used. The records are
        // exported with OutPrescriptionReportVo as the row template.
        IPage<SysPrescriptionDetailVo> list = sysReportCountMapper.prescriptionDetail(page, dto);
        String excelName = "处方明细明细";
        String sheetName = "处方明细明细";
        try {
            EasyExcelUtil.exportExcel(response, excelName, sheetName, list.getRecords(), new OutPrescriptionReportVo());
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtils.createException(log, true, SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getCode(),
                    SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getName());
        }
    }

    @Override
    public void getDrugPSInventoryExport(HttpServletResponse response, Page page, SysReportCountDto dto) {
        // Going through getDrugPSInventory means the default dates and beforeTime are applied here
        // too. Only the rows of the given page are exported.
        IPage<PSInventoryVo> list = this.getDrugPSInventory(page, dto);
        List<PSInventoryVo> excels = list.getRecords();
        String excelName = "进销存汇总";
        String sheetName = "进销存汇总";
        try {
            EasyExcelUtil.exportExcel(response, excelName, sheetName, excels, new PSInventoryVo());
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtils.createException(log, true, SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getName());
        }
    }

    @Override
    public void getDrugPharmacyInOutDetailExport(HttpServletResponse response, Page page, SysReportCountDto dto) {

        // Type "2" exports in-stock detail and type "1" exports out-stock detail. Any other value,
        // including null, writes nothing to the response and raises no error.
        if ("2".equals(dto.getInOutDetailExportType())) {
            IPage<SysReportCountDetailVo> list = this.getDrugPharmacyInDetail(page, dto);

            // Query rows are copied into the export class with BeanUtil.copyList, so the sheet's
            // columns come from SysReportCountInDetailExcel rather than the query view object.
            List<SysReportCountInDetailExcel> excels = BeanUtil.copyList(list.getRecords(), SysReportCountInDetailExcel.class);
            String excelName = "入库明细导出";
            String sheetName = "入库明细导出";
            try {
                EasyExcelUtil.exportExcel(response, excelName, sheetName, excels, new SysReportCountInDetailExcel());
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionUtils.createException(log, true, SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getName());
            }
        } else if ("1".equals(dto.getInOutDetailExportType())) {
            // Mirrors the "2" branch, using the out-detail query and SysReportCountOutDetailExcel
            // columns.
            IPage<SysReportCountDetailVo> list = this.getDrugPharmacyOutDetail(page, dto);
            List<SysReportCountOutDetailExcel> excels = BeanUtil.copyList(list.getRecords(), SysReportCountOutDetailExcel.class);
            String excelName = "出库明细导出";
            String sheetName = "出库明细导出";
            try {
                EasyExcelUtil.exportExcel(response, excelName, sheetName, excels, new SysReportCountOutDetailExcel());
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionUtils.createException(log, true, SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_EXPORT_ERROR.getName());
            }
        }

    }


    /**
     * 药房-发药汇总
     *
     * @param response
     * @param page
     * @param dto
     */
    @Override
    public void getDrugPharmacyDispensingExport(HttpServletResponse response, Page page, SysReportCountDto dto) {
        // Queries the mapper directly rather than through getDrugPharmacyDispensing. The result is
        // the same, since that method is a plain pass-through.
        IPage<SysReportCountDetailVo> list = sysReportCountMapper.getDrugPharmacyDispensing(page, dto);
        List<SysDrugPharmacyDispensingiExcel> excels = BeanUtil.copyList(list.getRecords(), SysDrugPharmacyDispensingiExcel.class);
        String excelName = "发药汇总";
        String sheetName = "发药汇总";

        try {
            EasyExcelUtil.exportExcel(response, excelName, sheetName, excels, new SysDrugPharmacyDispensingiExcel());
        } catch (Exception e) {
            e.printStackTrace();
            // This export reports the pharmacy report export error code, not the simple export
            // code used by the other exports above.
            ExceptionUtils.createException(log, true, SysDrugEnum.SYS_DRUG_PHARMACY_REPORT_EXPORT_ERROR.getCode(),
                    SysDrugEnum.SYS_DRUG_PHARMACY_REPORT_EXPORT_ERROR.getName());
        }

    }


    @Override
    public IPage<SysReportDrugSaleVo> drugSale(Page page, SysReportCountDto dto) {
        // The page query and the totals query (drugSaleCount) both validate and normalise the date
        // range first. Given the same DTO, both therefore see the same dash-form dates.
        this.selectOrExportRange(dto);
        IPage<SysReportDrugSaleVo> p = sysReportCountMapper.drugSale(page, dto);
        return p;
    }

    @Override
    public SysReportDrugSaleVo drugSaleCount(SysReportCountDto dto) {
        this.selectOrExportRange(dto);
        SysReportDrugSaleVo p = sysReportCountMapper.drugSaleCount(dto);
        return p;
    }

    @Override
    public void drugSaleExport(HttpServletResponse response, Page page, SysReportCountDto dto) {
        this.selectOrExportRange(dto);
        // The paged rows and the totals row are fetched with the same already-normalised DTO, so
        // both cover the same period.
        IPage<SysReportDrugSaleVo> list = sysReportCountMapper.drugSale(page, dto);

        SysReportDrugSaleVo sysReportDrugSaleVo = sysReportCountMapper.drugSaleCount(dto);

        // The totals row is appended to the page's records, so the exported sheet ends with one
        // summary line after the detail rows.
        list.getRecords().add(sysReportDrugSaleVo);
        list.setRecords(list.getRecords());
        String excelName = "药品销售";
        String sheetName = "药品销售";
        try {
            EasyExcelUtil.exportExcel(response, excelName, sheetName, list.getRecords(), new SysReportDrugSaleVo());
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtils.createException(log, true, SysDrugEnum.SYS_DRUG_PHARMACY_REPORT_EXPORT_ERROR.getCode(),
                    SysDrugEnum.SYS_DRUG_PHARMACY_REPORT_EXPORT_ERROR.getName());
        }


    }


    /**
     * Replaces dictionary codes with display labels in place. The codes replaced are drug type,
     * settlement method and drug properties, for one of the two lists.
     */
    public void evalDictValue(SysReportCountDto dto, List<SysOutPatientGiveDrugDetailVo> list,
                              List<SysPrescriptionDetailVo> prescriptionList) {

        // Dictionary entries are loaded for the DTO's tenant and only where delFlag is "0". There
        // is one query per dictionary type: drug_type, settlement_method and bottle_properties.
        List<SysDictValueEntity> drugTypeList = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, dto.getTenantId()).eq(SysDictValueEntity::getType, "drug_type")
                .eq(SysDictValueEntity::getDelFlag, "0"));
        List<SysDictValueEntity> feeList = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, dto.getTenantId()).eq(SysDictValueEntity::getType, "settlement_method")
                .eq(SysDictValueEntity::getDelFlag, "0"));
        List<SysDictValueEntity> properList = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getTenantId, dto.getTenantId()).eq(SysDictValueEntity::getType, "bottle_properties")
                .eq(SysDictValueEntity::getDelFlag, "0"));
        // Entries are grouped by code value. If a code appears more than once, only the first
        // entry's label is used below.
        Map<String, List<SysDictValueEntity>> drugTypeMap = drugTypeList.stream()
                .collect(Collectors.groupingBy(SysDictValueEntity::getValue));
        Map<String, List<SysDictValueEntity>> feeMap = feeList.stream()
                .collect(Collectors.groupingBy(SysDictValueEntity::getValue));
        Map<String, List<SysDictValueEntity>> properMap = properList.stream()
                .collect(Collectors.groupingBy(SysDictValueEntity::getValue));
        // The prescription list is processed only when the give-drug list is null or empty. When
        // both are non-empty, prescriptionList is left untouched.
        if (!CollectionUtils.isEmpty(list)) {
            for (SysOutPatientGiveDrugDetailVo record : list) {
                // A null or unknown code finds no group, and the record keeps its original code
                // for that field.
                List<SysDictValueEntity> l1 = drugTypeMap.get(record.getDrugsType());
                List<SysDictValueEntity> l2 = feeMap.get(record.getSettlementMethod());
                List<SysDictValueEntity> l3 = properMap.get(record.getDrugProperties());
                if (!CollectionUtils.isEmpty(l1)) {
                    record.setDrugsType(l1.get(0).getLabel());
                }
                if (!CollectionUtils.isEmpty(l2)) {
                    record.setSettlementMethod(l2.get(0).getLabel());
                }
                if (!CollectionUtils.isEmpty(l3)) {
                    record.setDrugProperties(l3.get(0).getLabel());
                }
            }
        } else if (!CollectionUtils.isEmpty(prescriptionList)) {
            // Uses the same lookup rules as the give-drug loop above, applied to prescription
            // detail records.
            for (SysPrescriptionDetailVo record : prescriptionList) {
                List<SysDictValueEntity> l1 = drugTypeMap.get(record.getDrugsType());
                List<SysDictValueEntity> l2 = feeMap.get(record.getSettlementMethod());
                List<SysDictValueEntity> l3 = properMap.get(record.getDrugProperties());
                if (!CollectionUtils.isEmpty(l1)) {
                    record.setDrugsType(l1.get(0).getLabel());
                }
                if (!CollectionUtils.isEmpty(l2)) {
                    record.setSettlementMethod(l2.get(0).getLabel());
                }
                if (!CollectionUtils.isEmpty(l3)) {
                    record.setDrugProperties(l3.get(0).getLabel());
                }
            }
        }
    }

}
