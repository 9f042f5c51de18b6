/*
 * Stores and reads category settings through the mapper and returns query results as a tree. The
 * save, paged-select, update and delete methods pass their arguments straight to the mapper. The
 * list query fetches one level by category code and then fills each node's children level by
 * level, using the same tenant at every depth.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.model.SysCategorySettingEntity;
import com.eltavel.sys.api.vo.SysCategorySettingVo;
import com.eltavel.sys.data.repository.SysCategorySettingMapper;
import com.eltavel.sys.web.service.SysCategorySettingService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SysCategorySettingServiceImpl implements SysCategorySettingService {
	@Resource
	private SysCategorySettingMapper sysCategorySettingMapper;

	@Override
	public void sysCategorySettingSave(SysCategorySettingEntity sysCategorySettingEntity) {
		sysCategorySettingMapper.sysCategorySettingSave(sysCategorySettingEntity);
	}

	@Override
	public List<SysCategorySettingVo> sysCategorySettingSelect(String categoryCode, Integer tenantId) {
		// The top-level rows are those the mapper returns for the given categoryCode. The
		// recursive pass below then fills their children in place, so the returned list is the
		// same list object with nested children attached.
		List<SysCategorySettingVo> sysCategorySettingEntities = sysCategorySettingMapper.sysCategorySettingSelect(categoryCode, tenantId);
		getChildren(sysCategorySettingEntities, tenantId);
		return  sysCategorySettingEntities;
	}
	
	/**
	 * Works depth-first. For each node it queries the mapper again, using that node's own
	 * categoryCode as the lookup code, and stores the result as the node's children. It issues one
	 * query per node in the whole tree, and it stops descending only when a level comes back
	 * empty. It returns the list it was given.
	 */
	public List<SysCategorySettingVo> getChildren(List<SysCategorySettingVo> list1, Integer tenantId){
		for(SysCategorySettingVo sysCategorySettingEntity1 : list1) {
			List<SysCategorySettingVo> sysCategorySettingEntities = sysCategorySettingMapper.sysCategorySettingSelect(sysCategorySettingEntity1.getCategoryCode(), tenantId);
			sysCategorySettingEntity1.setChildren(sysCategorySettingEntities);
			// Leaves still get the empty list from the mapper set as their children rather than
			// null; only the recursion is skipped.
			if(sysCategorySettingEntities.size()>0) {
				getChildren(sysCategorySettingEntities, tenantId);
			}
		}
		return list1;
		
	}

	@Override
	public IPage<SysCategorySettingEntity> sysCategorySettingSelectPage(Page page, SysCategorySettingEntity sysCategorySettingEntity) {
		return sysCategorySettingMapper.sysCategorySettingSelectPage(page,sysCategorySettingEntity);
	}

	@Override
	public void sysCategorySettingUpdate(SysCategorySettingEntity sysCategorySettingEntity) {
		sysCategorySettingMapper.sysCategorySettingUpdate(sysCategorySettingEntity);
	}

	@Override
	public void sysCategorySettingDelete(SysCategorySettingEntity sysCategorySettingEntity) {
		sysCategorySettingMapper.sysCategorySettingDelete(sysCategorySettingEntity);
	}
}
