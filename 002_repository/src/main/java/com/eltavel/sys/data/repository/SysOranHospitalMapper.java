package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.organhos.SysOranHospitalDto;
import com.eltavel.sys.api.model.SysOranHospitalEntity;
import com.eltavel.sys.api.vo.SysOranHospitalVo;

import java.util.List;

/**
 * 所属医院(机构) 数据处理层
 *
 */
public interface SysOranHospitalMapper extends BaseMapper<SysOranHospitalEntity> {

	/**
	 * 保存机构所属医院
	 *
	 * @param sysOranHospitalEntity 机构所属医院对象
	 * @return 保存结果
	 */
	public int sysOranHospitalSave(SysOranHospitalEntity sysOranHospitalEntity);

	/**
	 * 查询机构所属医院列表
	 *
	 * @param dto 机构所属医院对象
	 * @return 结果
	 */
	public List<SysOranHospitalVo> sysOranHospitalSelect(SysOranHospitalDto dto);

	/**
	 * 修改机构所属医院
	 *
	 * @param sysOranHospitalEntity 机构所属医院对象
	 * @return 结果
	 */
	public int sysOranHospitalUpdate(SysOranHospitalEntity sysOranHospitalEntity);

	/**
	 * 删除机构所属医院
	 *
	 * @param sysOranHospitalEntity 机构所属医院对象
	 * @return 结果
	 */
	public int sysOranHospitalDelete(SysOranHospitalEntity sysOranHospitalEntity);

}
