/*
 * Stores, reads, changes and deletes purchase order detail rows through the detail mapper, and
 * builds the lines shown before an order is received into stock. For manually entered orders,
 * those lines come from the database. For scanned orders, they come from two calls to a remote SDK
 * service. Scanned lines are filled in from the local drug catalogue when exactly one active drug
 * matches. Unknown selection types give an empty list. The scanned lines get their tenant from the
 * current request, not from the tenant argument.
 */
package com.eltavel.sys.web.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailDto;
import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailSaveDto;
import com.eltavel.sys.api.dto.purchaseOrderDetail.PurchaseOrderDetailUpdateDto;
import com.eltavel.sys.api.dto.syt.CompanyOrderDto;
import com.eltavel.sys.api.dto.syt.SytDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.PurchaseOrderDetailEntity;
import com.eltavel.sys.api.model.PurchaseOrderEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryInPrescriptionEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.DateUtils;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.PurchaseOrderDetailVo;
import com.eltavel.sys.data.repository.PurchaseOrderDetailMapper;
import com.eltavel.sys.data.repository.PurchaseOrderMapper;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.web.fegin.SdkServiceFeign;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.mvc.utils.JsonUtils;
import com.eltavel.sys.web.service.PurchaseOrderDetailService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PurchaseOrderDetailServiceImpl implements PurchaseOrderDetailService {
	private static final Logger log =   LoggerFactory.getLogger(PurchaseOrderDetailServiceImpl.class);
	@Resource
	private PurchaseOrderDetailMapper purchaseOrderDetailMapper;
	@Autowired
	private PurchaseOrderMapper purchaseOrderMapper;
	@Autowired
	private SysDrugMapper sysDrugMapper;
	/**
	 * Remote client used only on the scanned-entry path, for the order lookup and its detail call.
	 */
	@Autowired
	private SdkServiceFeign sdkServiceFeign;
	/**
	 * Supplies the tenant of the current request, which is stamped on catalogue-matched scanned
	 * lines.
	 */
	@Autowired
	private CommonRequest commonRequest;
	@Override
	@Transactional(rollbackFor = BusinessException.class)
	public void purchaseOrderDetailSave(PurchaseOrderDetailSaveDto dto) {
		PurchaseOrderDetailEntity entity = BeanUtil.copy(dto, PurchaseOrderDetailEntity.class);
		purchaseOrderDetailMapper.insert(entity);
	}

	@Override
	@Transactional(rollbackFor = BusinessException.class)
	public void purchaseOrderDetailSaveBatch(List<PurchaseOrderDetailSaveDto> dto) {
		purchaseOrderDetailMapper.purchaseOrderDetailSaveBatch(dto);
	}

	@Override
	public List<PurchaseOrderDetailVo> purchaseOrderDetailSelect(PurchaseOrderDetailDto dto) {
		List<PurchaseOrderDetailVo> list = purchaseOrderDetailMapper.purchaseOrderDetailSelect(dto);
		return list;
	}

	@Override
	@Transactional(rollbackFor = BusinessException.class)
	public void purchaseOrderDetailUpdate(PurchaseOrderDetailUpdateDto dto) {
		PurchaseOrderDetailEntity entity = BeanUtil.copy(dto, PurchaseOrderDetailEntity.class);
		// The row is matched only by orderdtlid, so the dto must carry the id of an existing line.
		purchaseOrderDetailMapper.update(entity, Wrappers.<PurchaseOrderDetailEntity>lambdaUpdate()
				.eq(PurchaseOrderDetailEntity::getOrderdtlid, dto.getOrderdtlid()));
	}

	@Override
	public void purchaseOrderDetailDelete(PurchaseOrderDetailEntity entity) {
		purchaseOrderDetailMapper.purchaseOrderDetailDelete(entity);
	}

	@Override
	public List<SysDrugInventoryInPrescriptionEntity> purchaseOrderPreIn(String orderid, Integer tenant, String orderSelectType) {

		if("1".equals(orderSelectType)){//手动录入
			List<SysDrugInventoryInPrescriptionEntity> list = purchaseOrderDetailMapper.purchaseOrderPreIn(orderid,tenant);
			// When the pre-in query finds no lines, the order header is loaded by id and tenant,
			// and its stored orderid drives selectDetailList instead; this expects the order to
			// exist for that tenant.
			if(CollectionUtils.isEmpty(list)){
				PurchaseOrderEntity purchaseOrderEntity = purchaseOrderMapper.selectOne(Wrappers.<PurchaseOrderEntity>lambdaQuery()
						.eq(PurchaseOrderEntity::getOrderid, orderid)
						.eq(PurchaseOrderEntity::getTenantId, tenant));
				return purchaseOrderDetailMapper.selectDetailList(purchaseOrderEntity.getOrderid(), tenant);
			}
			return list;
		}else if("2".equals(orderSelectType)){//扫码自动录入
			// Each remote line carries a sytDrugName built as prod_id-name-spec by getPdaDrugInfo,
			// and this is the key matched against non-deleted local drugs.
			List<SysDrugInventoryInPrescriptionEntity> list = this.getPdaDrugInfo(orderid);
			for (SysDrugInventoryInPrescriptionEntity n : list) {
				List<SysDrugEntity> sysDrugEntities = sysDrugMapper.selectList(Wrappers.<SysDrugEntity>lambdaQuery().eq(SysDrugEntity::getSytDrugName, n.getSytDrugName()).eq(SysDrugEntity::getDelFlag,"0"));
				// Only a single match enriches the line; with zero or several matches the line
				// keeps the remote name, batch and count and has no drugId set.
				if (sysDrugEntities.size()==1){
					SysDrugEntity sysDrugEntity = sysDrugEntities.get(0);
					n.setDrugId(sysDrugEntity.getId());
					n.setDrugName(sysDrugEntity.getDrugsName());
					n.setSpecifications(sysDrugEntity.getSpecifications());
					n.setDrugType(sysDrugEntity.getDrugsType());
					n.setDrugProperties(sysDrugEntity.getDrugProperties());
					n.setMedicalInsuranceCode(sysDrugEntity.getMedicalInsuranceCode());
					n.setMedicalInsuranceName(sysDrugEntity.getMedicalInsuranceName());
					n.setThirdCode(sysDrugEntity.getThirdCode());
					n.setInternalCode(String.valueOf(sysDrugEntity.getInternalCode()));
					n.setUnit(sysDrugEntity.getPackLargeUnits());
					n.setRetailPrice(sysDrugEntity.getRetailPrice());
					// The retail amount is the catalogue retail price times the scanned count,
					// e.g. 12.50 × 4 = 50.00.
					n.setRetailAmount(sysDrugEntity.getRetailPrice().multiply(new BigDecimal(n.getDrugNum())));
					n.setManufacturer(sysDrugEntity.getManufacturer());
					n.setLevel(sysDrugEntity.getLevel());
					n.setTenantId(commonRequest.getTenant());
				}
			}
			return list;
		}else {
			// Any other selection type, including null, returns a new empty list rather than
			// failing.
			return new ArrayList<SysDrugInventoryInPrescriptionEntity>();
		}
	}

	/**
	 * Turns a remote order into unsaved pre-in lines, one per drug in the first bill of the detail
	 * response, each carrying that drug's joined trace codes, batch, count, approval number, spec
	 * and expiry.
	 */
	private List<SysDrugInventoryInPrescriptionEntity> getPdaDrugInfo(String orderid) {
		ResponseData responseData = sdkServiceFeign.getCompanyOrder(new CompanyOrderDto(orderid));
		// A non-"200" code from the order lookup is handed to ExceptionUtils with the remote code
		// and message.
		ExceptionUtils.createException(log, !"200".equals(responseData.getCode()), responseData.getCode(), responseData.getMsg());
		// Walks result, bills and the codes entries whose bill_code equals this order id, joining
		// their code values.
		JsonUtils result = JsonUtils.create(responseData.getData())
				.getObjectValue("result").getObjectValue("bills")
				.getArrayValue("codes", "bill_code", orderid).concatArrayValue("code");
		SytDto sytDto = new SytDto();
		sytDto.setCodes(result.getConcatValues());

		CompanyOrderDto dto = new CompanyOrderDto();
		dto.setBill_code(orderid);
		ResponseData response = sdkServiceFeign.getCompanyOrderDetail(dto);

		// Only the first bill in the detail response is read; its drugs array yields the lines.
		JSONObject jsonObject = (JSONObject) JsonUtils.create(response.getData())
				.getObjectValue("result").getObjectValue("bills").getArrayValue().getList().get(0);
		List<JSONObject> list = JsonUtils.create(jsonObject).getObjectValue("drugs").getArrayValue().getList();

		ExceptionUtils.createException(log, !"200".equals(response.getCode()), response.getCode(), response.getMsg());

		List<SysDrugInventoryInPrescriptionEntity> resultList = new ArrayList<SysDrugInventoryInPrescriptionEntity>();

		for (JSONObject json : list) {

			String drugsName = (String) json.get("physicname");
			String prepnSpec = (String) json.get("prepnspec");
			String pkgSpec = (String) json.get("pkgspec");
			String approveNo = (String) json.get("certificate");
			String prodId = (String) json.get("prod_id");


			SysDrugInventoryInPrescriptionEntity entity = new SysDrugInventoryInPrescriptionEntity();
			// Each drug's own codes array is joined into the trace code string for that line.
			JsonUtils jsonUtils = JsonUtils.create(json).getObjectValue("codes").concatArrayValue("code");
			entity.setDrugTracCodg(jsonUtils.getConcatValues());
			entity.setDrugName(drugsName);
			entity.setBatchNumber(String.valueOf(json.get("batch_no")));
			// pkg_amount must be an integer; a missing or non-numeric value makes parseInt throw
			// NumberFormatException.
			entity.setDrugNum(Integer.parseInt(String.valueOf(json.get("pkg_amount"))));
			entity.setApprovalNumber(approveNo);
			// Combines the two specs, e.g. "10mg" and "20 tablets" give "10mg*20 tablets".
			entity.setTempSpe(prepnSpec + "*" + pkgSpec);
			// With prod_id "P1" and name "X" this yields "P1-X-10mg*20 tablets", the exact value
			// looked up in the local catalogue.
			entity.setSytDrugName(prodId + "-" + entity.getDrugName() + "-" + entity.getTempSpe());
			// expire_date arrives as yyyyMMdd and is reformatted to the yyyy-MM-dd HH:mm:ss
			// pattern.
			entity.setEffectiveTime(DateUtils.stringTimeToDate2(String.valueOf(json.get("expire_date")), "yyyyMMdd", "yyyy-MM-dd HH:mm:ss"));

			resultList.add(entity);
		}
		return resultList;
	}

}
