/*
 * Manages dictionaries and their values through two MyBatis-Plus mappers, with the current tenant
 * taken from CommonRequest. Dictionary saves are checked for a duplicate name or type, and value
 * saves for a duplicate value within a type and tenant. New values get the next sort number, and,
 * when no value is given, the next numeric value. Deleting a dictionary is refused while it still
 * has values. Values can be moved up one place or to the top of their type's order.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.CheckRelationDto;
import com.eltavel.sys.api.dto.dict.SysDictDTO;
import com.eltavel.sys.api.dto.dict.SysDictSaveDTO;
import com.eltavel.sys.api.dto.dict.SysDictUpdateDTO;
import com.eltavel.sys.api.dto.dict.SysDictValueDTO;
import com.eltavel.sys.api.dto.dict.SysDictValueSaveDTO;
import com.eltavel.sys.api.dto.dict.SysDictValueUpdateDTO;
import com.eltavel.sys.api.enums.SysCommonEnum;
import com.eltavel.sys.api.enums.SysDictEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.dict.SysDictEntity;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.dict.SysDictValueVo;
import com.eltavel.sys.api.vo.dict.SysDictVo;
import com.eltavel.sys.data.repository.SysDictMapper;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDictService;

import enums.ConstantsEnums;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Desc :字典接口实现类
 */
@Service
public class SysDictServiceImpl implements SysDictService {
	private final Logger logger = LoggerFactory.getLogger(SysDictServiceImpl.class);
	private final SysDictMapper sysDictMapper;
	private final SysDictValueMapper sysDictValueMapper;


	/**
	 * The field is also set by the constructor, so it holds the same CommonRequest whichever
	 * injection runs; it supplies the tenant id used by the delete check, value listing and sort
	 * lookups.
	 */
	@Autowired
	private CommonRequest commonRequest;

	public SysDictServiceImpl(SysDictMapper sysDictMapper, SysDictValueMapper sysDictValueMapper, CommonRequest commonRequest) {
		this.sysDictMapper = sysDictMapper;
		this.sysDictValueMapper = sysDictValueMapper;
		this.commonRequest = commonRequest;
	}

	@Override
	public void sysDictSaveOrUpdate(SysDictDTO dto) {
		SysDictEntity entity = new SysDictEntity();
		BeanUtils.copyProperties(dto,entity);
		int rows;
		// A null id means a new dictionary and leads to an insert; any id leads to updateById.
		// Unlike sysDictSave, neither path checks name or type for duplicates.
		if(null == dto.getId() ) {
			rows = sysDictMapper.insert(entity);
			// The affected row count goes to ExceptionUtils.createException with the insert-error
			// code, so the insert result is checked here.
			ExceptionUtils.createException(logger, rows, SysDictEnum.SYS_DICT_INSERT_ERROR.getCode(), SysDictEnum.SYS_DICT_INSERT_ERROR.getName());
		} else {
			rows = sysDictMapper.updateById(entity);
			ExceptionUtils.createException(logger, rows, SysDictEnum.SYS_DICT_UPDATE_ERROR.getCode(), SysDictEnum.SYS_DICT_UPDATE_ERROR.getName());
		}
	}

	@Override
	public void sysDictSave(SysDictSaveDTO dto) {
		// This runs before the insert, so a dictionary whose name or type already exists never
		// reaches the mapper.
		checkDictName(dto.getName(),dto.getType());
		// 新增字典 已校验字典名不可重复
		SysDictEntity entity = new SysDictEntity();
		BeanUtils.copyProperties(dto,entity);
		int rows = sysDictMapper.insert(entity);
		ExceptionUtils.createException(logger, rows, SysDictEnum.SYS_DICT_INSERT_ERROR.getCode(), SysDictEnum.SYS_DICT_INSERT_ERROR.getName());
	}

	@Override
	public void sysDictUpdate(SysDictUpdateDTO dto) {
		SysDictEntity entity = new SysDictEntity();
		BeanUtils.copyProperties(dto,entity);
		// Only the id-keyed update is done here; name and type are not checked for duplicates.
		int rows = sysDictMapper.updateById(entity);
		ExceptionUtils.createException(logger, rows, SysDictEnum.SYS_DICT_UPDATE_ERROR.getCode(), SysDictEnum.SYS_DICT_UPDATE_ERROR.getName());
	}

	@Override
	public Page<SysDictVo> sysDictSelect(SysDictDTO dto) {
		// The same Page is handed to the mapper as its paging argument and then filled with the
		// returned rows as its records.
		Page<SysDictVo> page = new Page<>(dto.getCurrent(), dto.getSize());
		List<SysDictVo> list = sysDictMapper.sysDictSelect(page, dto);
		page.setRecords(list);
		return page;
	}

	@Override
	public void sysDictDeleteByIds(Integer[] ids) {
		// An empty or null id array is refused with ARRAY_LENGTH_IS_ZERO before any query runs.
		if(ArrayUtil.isEmpty(ids)){
			throw new BusinessException(SysCommonEnum.ARRAY_LENGTH_IS_ZERO.getCode(),SysCommonEnum.ARRAY_LENGTH_IS_ZERO.getName());
		}
		// checkRelation is scoped to the current tenant; each returned row names a dictionary and
		// the count of values still under it.
		List<CheckRelationDto> list = sysDictMapper.checkRelation(ids, commonRequest.getTenant());
		if(!CollectionUtils.isEmpty(list)){
			StringBuilder builder = new StringBuilder();
			for(CheckRelationDto n : list){
				// Each blocking dictionary adds its name and value count to one message, so a
				// single exception reports every blocker at once.
				builder.append("【").
						append(n.getName()).
						append("】主字典下有：").
						append("【").
						append(n.getCount()).
						append("】个值;");
			}
			builder.append("请先删除字典值，再删除主字典。");
			throw new BusinessException(SysDictEnum.SYS_DICT_DELETE_ERROR.getCode(),builder.toString());
		}
		// This line is reached only when no listed dictionary still has values.
		int rows = sysDictMapper.sysDictDeleteIds(ids);
		ExceptionUtils.createException(logger, rows, SysDictEnum.SYS_DICT_DELETE_ERROR.getCode(), SysDictEnum.SYS_DICT_DELETE_ERROR.getName());
	}

	/**
	 * @Desc : 校验字典名称 字典名称 与 字典类型 不可重复
	 * @param name 字典名称
	 * @param type 字典类型
	 */
	public void checkDictName(String name,String type){
		// The query matches undeleted rows whose name equals name OR whose type equals type. For
		// example, saving name "Gender" with a new type still fails if an undeleted dictionary
		// already uses the name "Gender".
		SysDictEntity sysDictEntity = sysDictMapper.selectOne(
				new LambdaQueryWrapper<SysDictEntity>()
						.eq(SysDictEntity::getDelFlag,ConstantsEnums.DEL_FLAG_ZERO.getValue())
						.and(q->q.eq(SysDictEntity::getName,name).
								or().
								eq(SysDictEntity::getType,type)));
		if(null != sysDictEntity){
			//	data exists
			ExceptionUtils.createException(logger, true, SysDictEnum.SYS_DICT_ALREADY_EXIST.getCode(), SysDictEnum.SYS_DICT_ALREADY_EXIST.getName());
		}
	}

	public List<SysDictValueVo> sysDictValueSelectByType(String type){
		SysDictValueDTO dto = new SysDictValueDTO();
		// In MyBatis-Plus a negative page size turns off paging, so every value of the type is
		// returned in one list rather than only the first page.
		dto.setSize(-1);
		dto.setType(type);
		dto.setTenantId(commonRequest.getTenant());
		// The whole Page returned by sysDictValueSelect is reduced to its records, which holds all
		// rows because of the size set above.
		List<SysDictValueVo> voList = this.sysDictValueSelect(dto).getRecords();
		return voList;
	}

	@Override
	public Page<SysDictValueVo> sysDictValueSelect(SysDictValueDTO dto) {
		Page<SysDictValueVo> page = new Page<>(dto.getCurrent(), dto.getSize());
		List<SysDictValueVo> list = sysDictValueMapper.sysDictValueSelect(page, dto);
		page.setRecords(list);
		return page;
	}

	@Override
	public void sysDictValueSaveOrUpdate(SysDictValueDTO dto) {
		SysDictValueEntity entity = new SysDictValueEntity();
		BeanUtils.copyProperties(dto, entity);
		int rows;
		if(null == dto.getId() ) {
			// The new value is placed last among the current tenant's values of its type: a
			// maximum sort of 5 gives 6. The update branch leaves sort as copied from the DTO.
			int sort = sysDictValueMapper.selectMaxSort(dto.getType(),commonRequest.getTenant());
			entity.setSort(sort+1);
			rows = sysDictValueMapper.insert(entity);
			ExceptionUtils.createException(logger, rows, SysDictEnum.SYS_DICT_VALUE_INSERT_ERROR.getCode(), SysDictEnum.SYS_DICT_VALUE_INSERT_ERROR.getName());
		} else {
			rows = sysDictValueMapper.updateById(entity);
			ExceptionUtils.createException(logger, rows, SysDictEnum.SYS_DICT_VALUE_UPDATE_ERROR.getCode(), SysDictEnum.SYS_DICT_VALUE_UPDATE_ERROR.getName());
		}
	}

	@Override
	public void sysDictValueSave(SysDictValueSaveDTO dto) {
		// Uniqueness is checked on value, type and the DTO's tenantId, while the sort and value
		// maxima below use the tenant from CommonRequest.
		checkDictValueName(dto.getLabel(),dto.getType(),dto.getTenantId(),dto.getValue());
		// 新增字典值 已校验字典值不可重复
		SysDictValueEntity entity = new SysDictValueEntity();
		BeanUtil.copyProperties(dto,entity);
		int sort = sysDictValueMapper.selectMaxSort(dto.getType(),commonRequest.getTenant());
		// This maximum is read on every save but used only when the DTO value is blank.
		int value = sysDictValueMapper.selectMaxValue(dto.getType(),commonRequest.getTenant());
		entity.setSort(sort+1);
		// A non-blank value is kept as given. A blank one becomes the type's maximum plus one, so
		// a maximum of 12 is stored as "13".
		if (StrUtil.isNotBlank(dto.getValue())){
			entity.setValue(dto.getValue());
		}else {
			entity.setValue(String.valueOf(value + 1));
		}
		int rows = sysDictValueMapper.insert(entity);
		ExceptionUtils.createException(logger, rows, SysDictEnum.SYS_DICT_VALUE_INSERT_ERROR.getCode(), SysDictEnum.SYS_DICT_VALUE_INSERT_ERROR.getName());
	}

	@Override
	public void sysDictValueUpdate(SysDictValueUpdateDTO dto) {
		// Passing the record's own id keeps an unchanged value from counting as a duplicate of
		// itself.
		checkDictValue(dto.getLabel(),dto.getType(),dto.getTenantId(),dto.getValue(),dto.getId());
		SysDictValueEntity entity = new SysDictValueEntity();
		BeanUtils.copyProperties(dto,entity);
		int rows = sysDictValueMapper.updateById(entity);
		ExceptionUtils.createException(logger, rows, SysDictEnum.SYS_DICT_VALUE_UPDATE_ERROR.getCode(), SysDictEnum.SYS_DICT_VALUE_UPDATE_ERROR.getName());
	}

	@Override
	public void sysDictDeleteValueByIds(Integer[] ids) {
		// This uses the same empty-array guard as the dictionary delete.
		if(ArrayUtil.isEmpty(ids)){
			throw new BusinessException(SysCommonEnum.ARRAY_LENGTH_IS_ZERO.getCode(),SysCommonEnum.ARRAY_LENGTH_IS_ZERO.getName());
		}
		int rows = sysDictValueMapper.sysDictDeleteValueByIds(ids);
		ExceptionUtils.createException(logger, rows, SysDictEnum.SYS_DICT_VALUE_UPDATE_ERROR.getCode(), SysDictEnum.SYS_DICT_VALUE_UPDATE_ERROR.getName());

	}

	/**
	 * With rollback on any Exception, the two updates in the "top" branch and the single swap in
	 * the other branch commit or roll back together.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void sysDictValueMove(SysDictValueUpdateDTO dto) {
		//	上移一位
		if(!"top".equals(dto.getMoveFlag())){
			// The list holds all of the current tenant's values of this type, in the order the
			// mapper returns them.
			List<SysDictValueVo> valueList = this.sysDictValueSelectByType(dto.getType());
			for (int i = 0; i < valueList.size() ; i++) {
				SysDictValueVo entry = valueList.get(i);
				// A value already at index 0 has no predecessor, so nothing is changed. An id that
				// is not in the list also changes nothing.
				if( entry.getId().equals(dto.getId()) && i == 0){
					break;
				}else if(entry.getId().equals(dto.getId())){
						// The moving value and the one just before it go to sysDictValueMoveUp
						// together. In [A, B, C], moving C passes B, the entry at index 1.
						int rows = sysDictValueMapper.sysDictValueMoveUp(dto, valueList.get(i-1));
					ExceptionUtils.createException(logger, rows, SysDictEnum.SYS_DICT_VALUE_UPDATE_ERROR.getCode(), SysDictEnum.SYS_DICT_VALUE_UPDATE_ERROR.getName());
					break;
				}
			}
		}else{
			//	移动到首条
			int rows = sysDictValueMapper.updateAll(dto.getType(),dto.getTenantId());
			ExceptionUtils.createException(logger, rows, SysDictEnum.SYS_DICT_VALUE_UPDATE_ERROR.getCode(), SysDictEnum.SYS_DICT_VALUE_UPDATE_ERROR.getName());
			//	本条sort
			SysDictValueEntity entity = new SysDictValueEntity();
			entity.setId(dto.getId());
			// The minimum sort is read after updateAll, and the moved row is given one less than
			// it. A minimum of 1 gives 0, which puts it ahead of every other value.
			entity.setSort(sysDictValueMapper.selectMinSort(dto.getType(),dto.getTenantId()) - 1);
			int sortRows = sysDictValueMapper.updateById(entity);
			ExceptionUtils.createException(logger, sortRows, SysDictEnum.SYS_DICT_VALUE_UPDATE_ERROR.getCode(), SysDictEnum.SYS_DICT_VALUE_UPDATE_ERROR.getName());
		}
	}

	/**
	 * @Desc : 校验字典值 同一租户同一字典类型下字典值不可重复
	 * @param label 字典名称
	 * @param type 字典类型
	 */
	public void checkDictValueName(String label,String type, Integer tenantId,String value){
		// Only undeleted rows with the same value, type and tenant count as duplicates. The label
		// parameter is not part of the query.
		SysDictValueEntity entity = sysDictValueMapper.selectOne(
				new LambdaQueryWrapper<SysDictValueEntity>()
						.eq(SysDictValueEntity::getValue,value)
						.eq(SysDictValueEntity::getType,type)
						.eq(SysDictValueEntity::getTenantId,tenantId)
						.eq(SysDictValueEntity::getDelFlag,ConstantsEnums.DEL_FLAG_ZERO.getValue())
		);
		if(null != entity){
			//	data exists
			ExceptionUtils.createException(logger, true, SysDictEnum.SYS_DICT_ALREADY_EXIST.getCode(), SysDictEnum.SYS_DICT_ALREADY_EXIST.getName());
		}
	}

	/**
	 * @Desc : 校验字典值 同一租户同一字典类型下字典值不可重复（排除自身）
	 * @param label 字典名称
	 * @param type 字典类型
	 */
	public void checkDictValue(String label,String type, Integer tenantId,String value,Integer id){
		// The ne on id leaves out the row being updated, so only another row holding the same
		// value, type and tenant triggers SYS_DICT_VALUE_ALREADY_EXIST.
		SysDictValueEntity entity = sysDictValueMapper.selectOne(
				new LambdaQueryWrapper<SysDictValueEntity>()
						.eq(SysDictValueEntity::getValue,value)
						.eq(SysDictValueEntity::getType,type)
						.eq(SysDictValueEntity::getTenantId,tenantId)
						.eq(SysDictValueEntity::getDelFlag,ConstantsEnums.DEL_FLAG_ZERO.getValue())
						.ne(SysDictValueEntity::getId,id)
		);
		if(null != entity){
			//	data exists
			ExceptionUtils.createException(logger, true, SysDictEnum.SYS_DICT_VALUE_ALREADY_EXIST.getCode(), SysDictEnum.SYS_DICT_VALUE_ALREADY_EXIST.getName());
		}
	}

}
