/*
 * Records a batch price adjustment for drugs and materials and serves the search that feeds it.
 * Saving computes each line's plPrice and updates the retail price of the drug or material. It
 * then inserts one parent row with the total and, through SysDrugAdjustService, all child rows,
 * inside one transaction. The search pages drugs or materials through SysAdjustPlusSql, then fills
 * in current inventory and, for drugs, the latest purchase price. That filling uses a few grouped
 * batch queries instead of one query per record. Update, delete and the paged list hand off to the
 * parent mapper.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ArrayUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustParentDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustParentSaveDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustParentUpdateDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustSaveDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustSearchDto;
import com.eltavel.sys.api.enums.DictEnums;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.drug.SysDrugAdjustParentEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacySimpleEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventorySimpleEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.drug.SysDrugAdjustParentVo;
import com.eltavel.sys.api.vo.drug.SysDrugSearchVo;
import com.eltavel.sys.api.vo.drug.SysDrugVo;
import com.eltavel.sys.api.vo.material.SysMaterialVo;
import com.eltavel.sys.data.repository.SysDrugAdjustParentMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryMapper;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacySimpleMapper;
import com.eltavel.sys.data.repository.SysMaterialInventorySimpleMapper;
import com.eltavel.sys.data.repository.SysMaterialMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.plusSql.SysAdjustPlusSql;
import com.eltavel.sys.web.service.SysDrugAdjustParentService;
import com.eltavel.sys.web.service.SysDrugAdjustService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SysDrugAdjustParentServiceImpl implements SysDrugAdjustParentService {

	private static final Logger log = LoggerFactory.getLogger(SysDrugAdjustParentServiceImpl.class);

	@Resource
	private SysDrugAdjustParentMapper sysDrugAdjustParentMapper;

	@Autowired
	private CommonRequest commonRequest;

	@Resource
	private SysDrugMapper sysDrugMapper;

	@Resource
	private SysMaterialMapper sysMaterialMapper;

	@Resource
	private SysMaterialInventorySimpleMapper sysMaterialInventorySimpleMapper;

	@Resource
	private SysDrugInventoryMapper sysDrugInventoryMapper;

	@Resource
	private SysDrugPharmacySimpleMapper sysDrugPharmacySimpleMapper;

	@Resource
	private SysDrugPharmacyMapper sysDrugPharmacyMapper;

	@Autowired
	private SysAdjustPlusSql sysAdjustPlusSql;

	/**
	 * Writes the child adjustment rows, and the save below calls it last.
	 */
	@Resource
	private SysDrugAdjustService sysDrugAdjustService;



	/**
	 * The price updates, the parent insert and the child batch insert share this transaction, so a
	 * BusinessException from a later step rolls back prices already changed in the loop.
	 */
	@Transactional(rollbackFor = BusinessException.class)
	@Override
	public void sysDrugAdjustParentSave(SysDrugAdjustParentSaveDto dto) {
		// Running sum of every line's plPrice; with an empty list it stays zero and the parent row
		// is still inserted with a zero total.
		BigDecimal allPlPrice = new BigDecimal(0);
		SysDrugAdjustParentEntity entity = BeanUtil.copy(dto, SysDrugAdjustParentEntity.class);
		Integer userId = commonRequest.getUserId();
		// This one parentId is set on the parent entity and on every child entry, which is what
		// links the child rows to the parent.
		String parentId = UUIDUtils.getRandom(6, true);
		entity.setCreateUser(userId);
		entity.setId(parentId);
		entity.setCreateUser(commonRequest.getUserId());


		// Entries are changed in place, and the tenant id, parent id and new id set here are what
		// the batch insert at the end writes, so this loop must run before that call.
		for (SysDrugAdjustSaveDto entry : dto.getList()) {
			entry.setTenantId(dto.getTenantId());
			entry.setParentId(parentId);
			entry.setId(UUIDUtils.getRandom(6, true));

			// plPrice is (newPrice − oldPrice) × inventory, where intValue() cuts the inventory to
			// a whole number: new 12.50, old 10.00, inventory 8.7 gives 2.50 × 8 = 20.00, and a
			// price cut gives a negative amount.
			BigDecimal plPrice = entry.getNewPrice().subtract(entry.getOldPrice()).multiply(new BigDecimal(entry.getNowInventory().intValue()));
			allPlPrice = allPlPrice.add(plPrice);
			entry.setPlPrice(plPrice);

			//如果是药品
			if (DictEnums.ADJUST_SEARCH_DRUG.getCode().equals(entry.getType())) {
				//更新药品
				sysDrugMapper.drugUpdateRetailPrice(entry);
			} else if (DictEnums.ADJUST_SEARCH_MATERIAL.getCode().equals(entry.getType())) {
				//更新物资
				sysMaterialMapper.materialUpdateRetailPrice(entry);
			}
		}
		// An entry whose type is neither drug nor material gets no price update, yet it still adds
		// to this total and is still inserted as a child row.
		entity.setPlPrice(allPlPrice);
		//插入父数据表
		int rows = sysDrugAdjustParentMapper.insert(entity);
		// The affected row count goes to ExceptionUtils with the parent insert error code, and the
		// children are inserted only after this check.
		ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_ADJUST_PARENT_INSERT_ERROR.getCode(),
				SysDrugEnum.SYS_DRUG_ADJUST_PARENT_INSERT_ERROR.getName());
		//插入子数据表
		sysDrugAdjustService.sysDrugAdjustSaveBatch(dto.getList());
	}

	@Override
	public IPage<SysDrugAdjustParentVo> sysDrugAdjustParentSelect(Page page,SysDrugAdjustParentDto dto) {
		// The mapper query does all paging and filtering, and its result is returned unchanged.
		IPage<SysDrugAdjustParentVo> list = sysDrugAdjustParentMapper.sysDrugAdjustParentSelect(page,dto);
		return list;
	}

	@Override
	public void sysDrugAdjustParentUpdate(SysDrugAdjustParentUpdateDto dto) {
		// Copied fields are written only to a row whose id and tenant id both match the dto, so an
		// id belonging to another tenant updates nothing and yields a zero row count.
		SysDrugAdjustParentEntity entity = BeanUtil.copy(dto, SysDrugAdjustParentEntity.class);
		//调价父表
		int rows = sysDrugAdjustParentMapper.update(entity, Wrappers.<SysDrugAdjustParentEntity>lambdaUpdate().eq(SysDrugAdjustParentEntity::getId, dto.getId()).eq(SysDrugAdjustParentEntity::getTenantId, dto.getTenantId()));
		ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_ADJUST_PARENT_UPDATE_ERROR.getCode(),
				SysDrugEnum.SYS_DRUG_ADJUST_PARENT_UPDATE_ERROR.getName());
	}

	@Override
	public void sysDrugAdjustParentDelete(String[] ids) {
		// All ids are removed in one mapper call, and the total affected count is then checked
		// against the delete error code.
		int rows = sysDrugAdjustParentMapper.sysDrugAdjustParentDelete(ids);
		ExceptionUtils.createException(log,rows, SysDrugEnum.SYS_DRUG_ADJUST_PARENT_DELETE_ERROR.getCode(),
				SysDrugEnum.SYS_DRUG_ADJUST_PARENT_DELETE_ERROR.getName());
	}

	@Override
	public SysDrugSearchVo sysDrugAdjustParentSearch(Page page, SysDrugAdjustSearchDto dto) {
		// A type matching neither drug nor material leaves both lists unset and returns this empty
		// vo.
		SysDrugSearchVo vo = new SysDrugSearchVo();
		//搜索类型为药品
		if (DictEnums.ADJUST_SEARCH_DRUG.getCode().equals(dto.getType())){

			// The records in this page are the same objects enriched below, so setting fields on
			// them changes what the caller receives.
			Page<SysDrugVo> sysDrugVo = sysAdjustPlusSql.getDrugList(page,dto);
			//取出全部的id
			Object[] ids = sysDrugVo.getRecords().stream().map(SysDrugVo::getId).toArray();

			// An empty page skips the inventory and purchase queries entirely, so no IN condition
			// is built from an empty id array.
			if (!ArrayUtil.isEmpty(ids)) {
				//批量查询当前可发药库存
				List<SysDrugPharmacySimpleEntity> drugInventoryEntityList = sysDrugPharmacySimpleMapper.selectList(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery()
						.in(SysDrugPharmacySimpleEntity::getDrugsId, ids));
				//批量查询进货价
				List<SysDrugPharmacyEntity> sysDrugPharmacyEntities = sysDrugPharmacyMapper.selectList(Wrappers.<SysDrugPharmacyEntity>lambdaQuery()
						.in(SysDrugPharmacyEntity::getDrugsId, ids).eq(SysDrugPharmacyEntity::getInOutType,1).orderByDesc(SysDrugPharmacyEntity::getInOutTime));
				//按照药品id封装进货价信息
				Map<String, List<SysDrugPharmacyEntity>> collect = sysDrugPharmacyEntities.stream().collect(Collectors.groupingBy(SysDrugPharmacyEntity::getDrugsId));
				//按照药品id封装信息
				Map<String, List<SysDrugVo>> drugMap = sysDrugVo.getRecords().stream().collect(Collectors.groupingBy(SysDrugVo::getId));
				//按照药品id封装库存
				Map<String, List<SysDrugPharmacySimpleEntity>> inventoryMap = drugInventoryEntityList.stream().collect(Collectors.groupingBy(SysDrugPharmacySimpleEntity::getDrugsId));
				//循环赋值
				for (Map.Entry<String, List<SysDrugVo>> entry : drugMap.entrySet()) {
					// Grouping by id means only the first VO for each id is enriched, and a drug
					// with no inventory or purchase row keeps those fields as the search returned
					// them.
					List<SysDrugPharmacySimpleEntity> li = inventoryMap.get(entry.getKey());
					if (!CollectionUtils.isEmpty(li)) {
						// The first inventory row for the drug is taken, and that query sets no
						// ordering.
						entry.getValue().get(0).setActualInventory(li.get(0).getActualInventory());
					}
					// The purchase query keeps only inOutType 1 rows sorted by inOutTime
					// descending, and groupingBy keeps that order inside each list, so of two rows
					// for one drug the later one supplies the price.
					List<SysDrugPharmacyEntity> items = collect.get(entry.getKey());
					if (!CollectionUtils.isEmpty(items)) {
						entry.getValue().get(0).setPurchasePrice(items.get(0).getPurchasePrice());
					}
				}
			}
			// The page is attached only after enrichment, so it carries the inventory and purchase
			// values set in the loop.
			vo.setDrugVoList(sysDrugVo);
		}
		//搜索类型为物资
		else if(DictEnums.ADJUST_SEARCH_MATERIAL.getCode().equals(dto.getType())){
			// Materials get current inventory only, with no purchase-price step in this branch.
			Page<SysMaterialVo> materialVo = sysAdjustPlusSql.getMaterialList(page,dto);
			//取出全部的id
			Object[] ids = materialVo.getRecords().stream().map(SysMaterialVo::getId).toArray();
			if (!ArrayUtil.isEmpty(ids)) {
				//批量查询当前物资库存
				List<SysMaterialInventorySimpleEntity> materialInventorySimpleEntityList = sysMaterialInventorySimpleMapper.selectList(Wrappers.<SysMaterialInventorySimpleEntity>lambdaQuery().in(SysMaterialInventorySimpleEntity::getDrugsId, ids));
				//按照物资id封装信息
				Map<String, List<SysMaterialVo>> materialMap = materialVo.getRecords().stream().collect(Collectors.groupingBy(SysMaterialVo::getId));
				//按照物资id封装库存
				Map<String, List<SysMaterialInventorySimpleEntity>> simpleMap = materialInventorySimpleEntityList.stream().collect(Collectors.groupingBy(SysMaterialInventorySimpleEntity::getDrugsId));
				//循环赋值
				for (Map.Entry<String, List<SysMaterialVo>> entry : materialMap.entrySet()) {
					// Material inventory rows are matched by their getDrugsId value against the
					// material id, the same column used in the IN query above.
					List<SysMaterialInventorySimpleEntity> li = simpleMap.get(entry.getKey());
					if (!CollectionUtils.isEmpty(li)) {
						entry.getValue().get(0).setActualInventory(li.get(0).getActualInventory());
					}
				}
			}
			vo.setMaterialVoList(materialVo);
		}
		// Exactly one of the two lists is set for a known type; the other stays empty.
		return vo;
	}
}
