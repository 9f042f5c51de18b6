/*
 * Serves inventory in/out reports for drugs: two paged queries and a filtered Excel export of
 * in/out detail rows, plus a paged query and an Excel export of the stock-movement summary. Each
 * endpoint copies the tenant from CommonRequest onto its DTO before the service call whose result
 * it returns or exports, so the caller cannot pick the tenant. Query work goes to
 * SysDrugSubstanceService or SysDrugQcQmService. The export endpoints write the workbook straight
 * to the servlet response through EasyExcelUtil and return nothing.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.dto.drug.SysDrugQcQmDto;
import com.eltavel.sys.api.dto.drug.SysDrugSubstanceDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.drug.inventory.SysDrugQcQmEntity;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.ExportDrugQcQm;
import com.eltavel.sys.api.vo.drug.ExportDrugSubstance;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugQcQmService;
import com.eltavel.sys.web.service.SysDrugSubstanceService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 入库明细
 * 出库明细
 */
@RestController
@RequestMapping("/drugSubstance")
@Slf4j
public class SysDrugSubstanceController {
	private static Logger logger = LoggerFactory.getLogger(SysDrugSubstanceController.class);

	/**
	 * Final and set only by the single constructor at the bottom, which Spring uses for
	 * constructor injection.
	 */
	private final CommonRequest commonRequest;
	private final SysDrugSubstanceService drugSubstanceService;
	private final SysDrugQcQmService drugQcQmService;

	@ApiOperation("根据条件导出出入库明细")
	@PostMapping("/exportDrugSubstance")
	@AntiRefresh
	public void exportDrugSubstance(HttpServletResponse response, @RequestBody SysDrugSubstanceDto dto) {
		// Overwrites any tenantId sent in the body, so the rows that are exported come only from
		// the caller's own tenant.
		dto.setTenantId(commonRequest.getTenant());
		// The workbook name is the same for both directions. Only the sheet name differs.
		String excelName = "出入库明细";
		String sheetName = null;
		String inOutType = dto.getInOutType();
		// StrUtil.isEmpty is true for both null and "", so either one is rejected with a
		// BusinessException before any query runs.
		if (StrUtil.isEmpty(inOutType)) {
			throw new BusinessException("出入库明细不能为为空！{inOutType}");
		}
		// "1" names the sheet for inbound detail and "2" for outbound detail. Any other non-empty
		// value leaves sheetName null, and the query and export still run with that null name.
		if ("1".equals(inOutType)) {
			sheetName = "入库明细";
		}
		if ("2".equals(inOutType)) {
			sheetName = "出库明细";
		}
		// Each ExportDrugSubstance row is written to the response. The blank ExportDrugSubstance
		// instance is passed to EasyExcelUtil next to the list.
		List<ExportDrugSubstance> exportList = drugSubstanceService.exportDrugSubstance(dto);
		EasyExcelUtil.exportExcelSheet(response, excelName, sheetName, new ExportDrugSubstance(),
			exportList, null);
	}

	@ApiOperation(value = "出入库明细分页", httpMethod = "GET", notes = "出入库明细分页")
	@GetMapping("/pageDetail")
	@AntiRefresh
	public ResponseData pageDetail(Page page, SysDrugSubstanceDto dto) {
		Integer tenantId = this.commonRequest.getTenant();
		dto.setTenantId(tenantId);
		return ResponseData.success(this.drugSubstanceService.pageDetail(page, dto));
	}

	@ApiOperation(value = "出入库汇总分页", httpMethod = "GET", notes = "出入库汇总分页")
	@GetMapping("/pageSummary")
	@AntiRefresh
	public ResponseData pageSummary(Page page, SysDrugSubstanceDto dto) {
		Integer tenantId = this.commonRequest.getTenant();
		dto.setTenantId(tenantId);
		return ResponseData.success(this.drugSubstanceService.pageSummary(page, dto));
	}

	@ApiOperation(value = "进销存汇总分页", httpMethod = "GET", notes = "进销存汇总分页")
	@GetMapping("/pageInOutSummary")
	@AntiRefresh
	public ResponseData pageInOutSummary(SysDrugQcQmDto dto) {
		// The page is built from the current and size fields carried on the DTO, unlike the two
		// endpoints above, which bind Page directly.
		Page<SysDrugQcQmEntity> page = new Page<>(dto.getCurrent(), dto.getSize());
		this.drugQcQmService.pageInOutSummary(page, dto);
		Integer tenantId = this.commonRequest.getTenant();
		dto.setTenantId(tenantId);
		return ResponseData.success(this.drugQcQmService.pageInOutSummary(page, dto));
	}

	@ApiOperation(value = "进销存汇总导出", httpMethod = "GET", notes = "进销存汇总导出")
	@GetMapping("/exportInOutSummary")
	@AntiRefresh
	public void exportInOutSummary(HttpServletResponse response, SysDrugQcQmDto dto) {
		Integer tenantId = this.commonRequest.getTenant();
		dto.setTenantId(tenantId);
		List<ExportDrugQcQm> exportList = drugQcQmService.exportInOutSummary(dto);
		String excelName = "进销存汇总";
		String sheetName = "进销存汇总";
		EasyExcelUtil.exportExcelSheet(response, excelName, sheetName,
			new ExportDrugQcQm(), exportList, null);
	}

	public SysDrugSubstanceController(CommonRequest commonRequest,
		SysDrugSubstanceService drugSubstanceService, SysDrugQcQmService drugQcQmService) {
		this.commonRequest = commonRequest;
		this.drugSubstanceService = drugSubstanceService;
		this.drugQcQmService = drugQcQmService;
	}
}
