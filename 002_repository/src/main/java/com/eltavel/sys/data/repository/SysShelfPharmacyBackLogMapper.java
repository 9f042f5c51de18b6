package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.shelf.SysShelfPharmacyBackLogEntity;
import com.eltavel.sys.api.vo.shelf.SysShelfPharmacyBackLogVo;

import java.util.List;

/**
 * 药房退药记录 数据处理层
 *
 */
public interface SysShelfPharmacyBackLogMapper extends BaseMapper<SysShelfPharmacyBackLogEntity> {

	/**
	 * 保存 药房退药记录
	 *
	 * @param sysShelfPharmacyBackLogEntity 药房退药记录
	 * @return 保存结果
	 */
	public int sysShelfPharmacyBackLogSave(SysShelfPharmacyBackLogEntity sysShelfPharmacyBackLogEntity);

	/**
	 * 批量保存 药房退药记录
	 *
	 * @param list 药房退药记录
	 * @return 保存结果
	 */
	int sysShelfPharmacyBackDrugSaveBatch(List<SysShelfPharmacyBackLogEntity> list);

	/**
	 * 查询药房退药记录列表
	 *
	 * @param sysShelfPharmacyBackLogEntity 药房退药记录对象
	 * @return 结果
	 */
	public List<SysShelfPharmacyBackLogVo> sysShelfPharmacyBackLogSelect(SysShelfPharmacyBackLogEntity sysShelfPharmacyBackLogEntity);

	/**
	 * 修改药房退药记录
	 *
	 * @param sysShelfPharmacyBackLogEntity 药房退药记录对象
	 * @return 结果
	 */
	public int sysShelfPharmacyBackLogUpdate(SysShelfPharmacyBackLogEntity sysShelfPharmacyBackLogEntity);

	/**
	 * 删除药房退药记录
	 *
	 * @param sysShelfPharmacyBackLogEntity 药房退药记录对象
	 * @return 结果
	 */
	public int sysShelfPharmacyBackLogDelete(SysShelfPharmacyBackLogEntity sysShelfPharmacyBackLogEntity);

}
