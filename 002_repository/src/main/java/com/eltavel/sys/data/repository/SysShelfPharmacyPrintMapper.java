package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.SysShelfPharmacyPrintEntity;
import com.eltavel.sys.api.vo.SysShelfPharmacyPrintVo;

import java.util.List;

/**
 * 药房上架打印信息 数据处理层
 *
 */
public interface SysShelfPharmacyPrintMapper extends BaseMapper<SysShelfPharmacyPrintEntity> {

	/**
	 * 保存药房上架打印信息
	 *
	 * @param sysShelfPharmacyPrintEntity 药房上架打印信息对象
	 * @return 保存结果
	 */
	public int sysShelfPharmacyPrintSave(SysShelfPharmacyPrintEntity sysShelfPharmacyPrintEntity);

	/**
	 * 查询药房上架打印信息列表
	 *
	 * @param sysShelfPharmacyPrintEntity 药房上架打印信息对象
	 * @return 结果
	 */
	public List<SysShelfPharmacyPrintVo> sysShelfPharmacyPrintSelect(SysShelfPharmacyPrintEntity sysShelfPharmacyPrintEntity);

	/**
	 * 修改药房上架打印信息
	 *
	 * @param sysShelfPharmacyPrintEntity 药房上架打印信息对象
	 * @return 结果
	 */
	public int sysShelfPharmacyPrintUpdate(SysShelfPharmacyPrintEntity sysShelfPharmacyPrintEntity);

	/**
	 * 删除药房上架打印信息
	 *
	 * @param sysShelfPharmacyPrintEntity 药房上架打印信息对象
	 * @return 结果
	 */
	public int sysShelfPharmacyPrintDelete(SysShelfPharmacyPrintEntity sysShelfPharmacyPrintEntity);

}
