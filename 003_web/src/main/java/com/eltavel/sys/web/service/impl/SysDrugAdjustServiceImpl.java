/*
 * A thin service over SysDrugAdjustMapper for individual price-adjustment child rows. Single save,
 * select, update and delete pass straight to the mapper. Only the batch save checks the affected
 * row count, and the parent adjustment service calls it inside its save transaction.
 */
package com.eltavel.sys.web.service.impl;

import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustSaveDto;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.model.drug.SysDrugAdjustEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.drug.SysDrugAdjustVo;
import com.eltavel.sys.data.repository.SysDrugAdjustMapper;
import com.eltavel.sys.web.service.SysDrugAdjustService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SysDrugAdjustServiceImpl implements SysDrugAdjustService {

	private static final Logger log = LoggerFactory.getLogger(SysDrugAdjustServiceImpl.class);

	@Resource
	private SysDrugAdjustMapper sysDrugAdjustMapper;


	@Override
	public void sysDrugAdjustSave(SysDrugAdjustEntity entity) {
		// The mapper's result is not checked here, so no exception follows from the row count.
		sysDrugAdjustMapper.sysDrugAdjustSave(entity);
	}

	@Override
	public void sysDrugAdjustSaveBatch(List<SysDrugAdjustSaveDto> list) {
		// The whole list is inserted in one mapper call, and rows is the total affected count
		// checked against the adjust insert error code.
		int rows = sysDrugAdjustMapper.sysDrugAdjustSaveBatch(list);
		ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_ADJUST_INSERT_ERROR.getCode(),
				SysDrugEnum.SYS_DRUG_ADJUST_INSERT_ERROR.getName());
	}

	@Override
	public List<SysDrugAdjustVo> sysDrugAdjustSelect(SysDrugAdjustDto dto) {
		List<SysDrugAdjustVo> list = sysDrugAdjustMapper.sysDrugAdjustSelect(dto);
		return list;
	}

	@Override
	public void sysDrugAdjustUpdate(SysDrugAdjustEntity entity) {
		sysDrugAdjustMapper.sysDrugAdjustUpdate(entity);
	}

	@Override
	public void sysDrugAdjustDelete(SysDrugAdjustEntity entity) {
		sysDrugAdjustMapper.sysDrugAdjustDelete(entity);
	}
}
