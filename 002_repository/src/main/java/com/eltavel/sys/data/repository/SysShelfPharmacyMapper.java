package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.shelf.SysShelfPharmacyDto;
import com.eltavel.sys.api.dto.shelf.SysShelfPharmacySaveDto;
import com.eltavel.sys.api.model.shelf.SysShelfPharmacyEntity;
import com.eltavel.sys.api.vo.shelf.SysShelfPharmacyVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 药房上架记录 数据处理层
 *
 */
public interface SysShelfPharmacyMapper extends BaseMapper<SysShelfPharmacyEntity> {

	/**
	 * 批量保存药房上架记录
	 *
	 * @param list 药房上架信息
	 * @return 保存结果
	 */
	public int sysShelfPharmacySaveBatch(List<SysShelfPharmacySaveDto> list);

	/**
	 * 查询药房上架记录列表
	 *
	 * @param page 分页参数
	 * @param dto 查询药房上架记录信息
	 * @return 结果
	 */
	public IPage<SysShelfPharmacyVo> sysShelfPharmacySelect(@Param("page") Page page,@Param("dto") SysShelfPharmacyDto dto);

	/**
	 * 修改药房上架记录
	 *
	 * @param sysShelfPharmacyEntity 药房上架记录对象
	 * @return 结果
	 */
	public int sysShelfPharmacyUpdate(SysShelfPharmacyEntity sysShelfPharmacyEntity);

	/**
	 * 删除药房上架记录
	 *
	 * @param sysShelfPharmacyEntity 药房上架记录对象
	 * @return 结果
	 */
	public int sysShelfPharmacyDelete(SysShelfPharmacyEntity sysShelfPharmacyEntity);

}
