/*
 * Imports charge-item records from the first sheet of an .xlsx upload for one tenant. It reads
 * each data row into an entity with fixed type and flag values, then asks the database which of
 * the composed codes already exist for that tenant. Only rows whose code is not already stored are
 * inserted, in one batch. Any exception raised while reading, querying or inserting is caught and
 * passed to ExceptionUtils with code "500" and its message, then logged.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysChargeItemHsInfoEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.data.repository.SysChargeItemHsInfoMapper;
import com.eltavel.sys.web.service.SysChargeItemHsInfoService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service
public class SysChargeItemHsInfoServiceImpl extends ServiceImpl<SysChargeItemHsInfoMapper, SysChargeItemHsInfoEntity> implements SysChargeItemHsInfoService {

	/**
	 * Used in the catch block of the import for both the exception call and the info log.
	 */
	private Logger logger = LoggerFactory.getLogger(SysChargeItemHsInfoServiceImpl.class);

	@Resource
	private SysChargeItemHsInfoMapper sysChargeItemHsInfoMapper;


	/**
	 * Rollback is declared for BusinessException; the catch block below handles every exception
	 * thrown inside the try.
	 */
	@Override
	@Transactional(rollbackFor = BusinessException.class)
	public void importChargeItemHsInfoList(MultipartFile file, Integer tenantId) {
		try {
			InputStream inputStream = file.getInputStream();

			XSSFWorkbook workbook = new XSSFWorkbook(inputStream);
			XSSFSheet sheet = workbook.getSheetAt(0); // 获取第一个工作表
			List<SysChargeItemHsInfoEntity> chargeItemHsInfoList = new ArrayList<>();
			// The counter only increases while skipping, so it stays at 3 after the three header
			// rows and every later row is imported.
			Integer count = 0;

			// 跳过前三行表头
			for (Row row : sheet) {
				if (count < 3){
					count++;
					continue;
				}
				SysChargeItemHsInfoEntity chargeItemHsInfo = new SysChargeItemHsInfoEntity();
				// Every cell read below calls getStringCellValue, which in POI throws on a numeric
				// cell. A missing cell makes getCell return null. Either case ends up in the catch
				// block and stops the whole import. Column 2 is never read.
				String cHsDrugCode = row.getCell(0).getStringCellValue();
				String hsDrugName = row.getCell(1).getStringCellValue();
				String locDrugCode = row.getCell(3).getStringCellValue();
				String locDrugName = row.getCell(4).getStringCellValue();
				// The stored key joins the two codes with a hyphen, for example "A01" and "L9"
				// become "A01-L9". This composed value is what the duplicate check compares.
				String hsDrugCode = cHsDrugCode + "-" + locDrugCode;
				chargeItemHsInfo.setCHsDrugCode(cHsDrugCode);
				chargeItemHsInfo.setHsDrugName(hsDrugName);
				chargeItemHsInfo.setLocDrugCode(locDrugCode);
				chargeItemHsInfo.setLocDrugName(locDrugName);
				chargeItemHsInfo.setHsDrugCode(hsDrugCode);

				String itemDetail = row.getCell(5).getStringCellValue();
				chargeItemHsInfo.setItemDetail(itemDetail);
				String extendContent = row.getCell(6).getStringCellValue();
				chargeItemHsInfo.setExtendContent(extendContent);
				String priceUnit = row.getCell(7).getStringCellValue();
				chargeItemHsInfo.setPriceUnit(priceUnit);
				String illustrate = row.getCell(8).getStringCellValue();
				chargeItemHsInfo.setIllustrate(illustrate);
				String feeLevel = row.getCell(9).getStringCellValue();
				chargeItemHsInfo.setFeeLevel(feeLevel);
				String remark = row.getCell(10).getStringCellValue();
				chargeItemHsInfo.setRemark(remark);
				chargeItemHsInfo.setTenantId(tenantId);
				chargeItemHsInfo.setDrugType("5");
				chargeItemHsInfo.setHsType("1");
				chargeItemHsInfo.setDelFlag("1");
				chargeItemHsInfo.setF5("-");
				chargeItemHsInfoList.add(chargeItemHsInfo);
			}

			// The distinct codes from the file form the IN list of the existing-record query.
			List<String> hsDrugCodes = chargeItemHsInfoList.stream().map(SysChargeItemHsInfoEntity::getHsDrugCode).distinct().filter(Objects::nonNull).collect(Collectors.toList());

			// The tenant condition is added only when tenantId is non-null. Without it, matches
			// from any tenant count as existing. The type values match the constants set on each
			// imported row.
			List<SysChargeItemHsInfoEntity> dbList = sysChargeItemHsInfoMapper.selectList(Wrappers.lambdaQuery(SysChargeItemHsInfoEntity.class)
					.eq(Objects.nonNull(tenantId), SysChargeItemHsInfoEntity::getTenantId, tenantId).eq(SysChargeItemHsInfoEntity::getDrugType, "5")
			.eq(SysChargeItemHsInfoEntity::getHsType, "1").in(SysChargeItemHsInfoEntity::getHsDrugCode, hsDrugCodes));

			List<String> dbHsDrugCodes = dbList.stream().map(SysChargeItemHsInfoEntity::getHsDrugCode).filter(Objects::nonNull).distinct().collect(Collectors.toList());

			// 只导入数据库中尚不存在的编码
			List<SysChargeItemHsInfoEntity> importList = chargeItemHsInfoList.stream().filter(item -> !dbHsDrugCodes.contains(item.getHsDrugCode())).collect(Collectors.toList());

			// The insert is skipped when every row already exists or the sheet has no rows past
			// the header.
			if (!importList.isEmpty()) {
				sysChargeItemHsInfoMapper.insertList(importList);
			}
		} catch (Exception e) {
			ExceptionUtils.createException(logger, true, "500", e.getMessage());
			logger.info(e.getMessage());
		}
	}

	/**
	 * Turns null, an empty string or a lone "/" into null and returns any other value unchanged.
	 */
	private String getString(String value){
		String label = StrUtil.isEmpty(value) ? null : "/".equals(value) ?  null : value;
			return label;
	}
}
