/*
 * Holds one drug entry with dosage, pricing, store-availability and review fields as a mutable
 * bean, carried between Android components as a Parcelable and also serializable through Java
 * serialization. Most members are plain accessors, and the behaviour sits in a few methods:
 * getUsage formats a dosage sentence, copyDosage moves the dosage and price fields from another
 * bean, isUnShelve inspects the nested StoreBean list, and the allergy accessors force hasAllergy
 * to 1 whenever isAllergy is 1. The Parcel constructor, readFromParcel and writeToParcel must keep
 * the same field order. Equality and hashing use drugCode alone.
 */
package com.dy120.module.entity.examination;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Cloneable is what lets clone call Object.clone without throwing. Serializable and Parcelable are
 * two separate persistence paths, and they do not carry the same set of fields (see
 * writeToParcel).
 */
public class DrugBean implements Parcelable , Cloneable, Serializable {

    /**
     * Pinned so Java serialization checks compatibility against this fixed value rather than one
     * computed from the class shape, which would change whenever a field is added.
     */
    public static final long serialVersionUID = -204977264L;

    private int amount;
    private String arcimId;
    private String diseasesNameOf;
    private String arcimCode;
    private int cmPresDuration;
    private String cmPresType;
    private String diseaseId;
    private String diseasesType;
    private String drugCode;
    private String drugId;
    private String drugName;
    private String commonName;
    private String productName;
    private String drugSpec;
    private int duration;
    private String frequencyDesc;
    private String frequencyCode;
    private float frequencyRate;
    /**
     * Read and written through the allergy accessors, which tie it to isAllergy; the Parcel paths
     * bypass them and restore the raw stored value.
     */
    private int hasAllergy;
    private String interveneDesc;
    private String interveneId;
    private int isTaboo;
    private String mainId;
    private String manufacturer;
    private String measureNum;
    /**
     * Appended after singleDose in getUsage, or shown alone when measureUnitId matches one of the
     * two ids tested there.
     */
    private String measureUnit;
    /**
     * Must be non-null before getUsage is called, because that method calls equals on it directly.
     */
    private String measureUnitId;
    private int minBillPackingNum;
    private String minBillPackingUnit;
    private String minBillPackingUnitId;
    private int needSign;
    private String oeorderId;
    private String organCode;
    private String presId;
    private String reasonDesc;
    private String reasonCode;
    /**
     * A float, so string concatenation in getUsage renders whole values with a decimal part, e.g.
     * 2 becomes "2.0".
     */
    private float singleDose;
    private String storeId;
    private float totalPrice;
    private float unitPrice;
    private float price;
    private String usageDesc;
    private String usageCode;
    private String verifyRemark;
    private String verifySelfRemark;
    private String violationDesc;
    private String wholePackingUnit;
    private String wholePackingUnitId;
    private int hasInhalationDevice;
    private String inhalationDeviceContent;
    private int hasHighRisk;
    private String highRiskContent;
    /**
     * Null and empty are both allowed; isUnShelve returns false for either, and the Parcel round
     * trip keeps a null list null.
     */
    private List<StoreBean> storeList;
    private String itemCode;
    private String storeCode;
    private String doctorRemark;
    private String detailId;
    private String singleDesc;
    private String antibioticContent;
    /**
     * When this is 1, getHasAllergy and setHasAllergy both make hasAllergy 1 too.
     */
    private int isAllergy;
    private int antibioticLevel;

    /**
     * Ints default to 0, so a freshly built bean counts as normal under isNormal until a nonzero
     * status is set.
     */
    private int drugDetailStatus;

    /**
     * Starts at -1 instead of the int default of 0; it is parceled, so a value set here survives
     * the Parcel round trip.
     */
    private int localDrugAllergy = -1;


    /**
     * Starts at 99. It is not written to the Parcel, so an unparceled copy always comes back with
     * 99 whatever the sender held.
     */
    private int sortCode = 99;

    /**
     * Not written to the Parcel; after unparceling it is null.
     */
    private List<Object> approveRecordList;
    /**
     * Capitalised field name; the setter assigns it without "this" because the parameter name
     * differs in case. Not parceled, so it is null after unparceling.
     */
    private List<ScreenResultsBean> ScreenResults;

    /**
     * Last item in the Parcel layout, written and read after localDrugAllergy.
     */
    private String frequencyFraction;

    /**
     * 药品明细状态是否为 0
     */
    public boolean isNormal(){
        // Any nonzero value, negative ones included, makes this false.
        return drugDetailStatus == 0;

    }



    /**
     * Neither written to nor read from the Parcel, so it comes back null after unparceling.
     */
    private String slCode;


    public String getInterveneId() {
        return interveneId;
    }

    public void setInterveneId(String interveneId) {
        this.interveneId = interveneId;
    }

    public String getSingleDesc() {
        return singleDesc;
    }

    public void setSingleDesc(String singleDesc) {
        this.singleDesc = singleDesc;
    }

    public String getViolationDesc() {
        return violationDesc;
    }

    public void setViolationDesc(String violationDesc) {
        this.violationDesc = violationDesc;
    }

    public String getVerifyRemark() {
        return verifyRemark;
    }

    public void setVerifyRemark(String verifyRemark) {
        this.verifyRemark = verifyRemark;
    }

    public String getVerifySelfRemark() {
        return verifySelfRemark;
    }

    public void setVerifySelfRemark(String verifySelfRemark) {
        this.verifySelfRemark = verifySelfRemark;
    }

    public String getFrequencyFraction() {
        return frequencyFraction;
    }

    public void setFrequencyFraction(String frequencyFraction) {
        this.frequencyFraction = frequencyFraction;
    }

    /**
     * Overwrites seventeen dosage, reason, remark, amount and price fields with those of fromBean,
     * which must be non-null. Drug identity, store data and the separate price field are left as
     * they were, so this bean keeps describing its own drug but takes on the other's regimen.
     */
    public void copyDosage(DrugBean fromBean) {
        this.singleDose = fromBean.singleDose;
        this.measureNum = fromBean.measureNum;
        this.measureUnit = fromBean.measureUnit;
        this.measureUnitId = fromBean.measureUnitId;
        this.usageCode = fromBean.usageCode;
        this.usageDesc = fromBean.usageDesc;
        this.frequencyDesc = fromBean.frequencyDesc;
        this.frequencyCode = fromBean.frequencyCode;
        this.frequencyRate = fromBean.frequencyRate;
        this.frequencyFraction = fromBean.frequencyFraction;
        this.duration = fromBean.duration;
        this.reasonDesc = fromBean.reasonDesc;
        this.reasonCode = fromBean.reasonCode;
        this.doctorRemark = fromBean.doctorRemark;
        // amount, unitPrice and totalPrice are copied as a set and nothing is recalculated, so
        // totalPrice matches fromBean's figures rather than this drug's.
        this.amount = fromBean.amount;
        this.unitPrice = fromBean.unitPrice;
        this.totalPrice = fromBean.totalPrice;
    }

    public int getIsAllergy() {
        return isAllergy;
    }

    public void setIsAllergy(int isAllergy) {
        this.isAllergy = isAllergy;
    }

    public int getAntibioticLevel() {
        return antibioticLevel;
    }

    public void setAntibioticLevel(int antibioticLevel) {
        this.antibioticLevel = antibioticLevel;
    }

    public int getHasAllergy() {
        // The getter can also change state. If isAllergy is 1 and hasAllergy differs, hasAllergy
        // is set to 1 before it is returned. Example: isAllergy 1 and hasAllergy 0 returns 1 and
        // stores 1. With isAllergy 0 and hasAllergy 1 nothing changes and 1 is returned.
        if(isAllergy != hasAllergy){
            if(isAllergy == 1){
                hasAllergy = isAllergy;
            }
        }
        return hasAllergy;
    }

    public void setHasAllergy(int hasAllergy) {
        // Inside this method hasAllergy names the parameter, which shadows the field, so the
        // branch rewrites the incoming argument. With isAllergy 1, setHasAllergy(0) therefore
        // stores 1, and any argument ends up as 1.
        if(isAllergy != hasAllergy){
            if(isAllergy == 1){
                hasAllergy = isAllergy;
            }
        }
        // Runs on every call, storing either the caller's value or the value forced to 1 above.
        this.hasAllergy = hasAllergy;
    }

    public String getAntibioticContent() {
        return antibioticContent;
    }

    public void setAntibioticContent(String antibioticContent) {
        this.antibioticContent = antibioticContent;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getDoctorRemark() {
        return doctorRemark;
    }

    public void setDoctorRemark(String doctorRemark) {
        this.doctorRemark = doctorRemark;
    }

    public String getInhalationDeviceContent() {
        return inhalationDeviceContent;
    }

    public void setInhalationDeviceContent(String inhalationDeviceContent) {
        this.inhalationDeviceContent = inhalationDeviceContent;
    }

    public String getHighRiskContent() {
        return highRiskContent;
    }

    public void setHighRiskContent(String highRiskContent) {
        this.highRiskContent = highRiskContent;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Builds a display line of the form 用法:frequency，一次dose+unit，route，N天 by concatenation. Null
     * strings appear as the text "null", and measureUnitId must be non-null or the equals call
     * throws.
     */
    public String getUsage(){
        // Example: frequencyDesc "A", singleDose 2, measureUnit "片", usageDesc "B", duration 3 and
        // any other unit id gives 用法:A，一次2.0片，B，3天. When measureUnitId equals either listed id,
        // the dose number is left out and only 片 is shown.
        return "用法:"+frequencyDesc+"，一次"+ ((!(measureUnitId.equals("mdu-0024")) && !(measureUnitId.equals("00000000739505cb0173952f95a06d2e"))) ?singleDose+measureUnit:measureUnit)+"，"+usageDesc+"，"+duration+"天";
    }

    public String getArcimId() {
        return arcimId;
    }

    public void setArcimId(String arcimId) {
        this.arcimId = arcimId;
    }

    public String getDiseasesNameOf() {
        return diseasesNameOf;
    }

    public void setDiseasesNameOf(String diseasesNameOf) {
        this.diseasesNameOf = diseasesNameOf;
    }

    public String getArcimCode() {
        return arcimCode;
    }

    public void setArcimCode(String arcimCode) {
        this.arcimCode = arcimCode;
    }

    public int getCmPresDuration() {
        return cmPresDuration;
    }

    public void setCmPresDuration(int cmPresDuration) {
        this.cmPresDuration = cmPresDuration;
    }

    public String getCmPresType() {
        return cmPresType;
    }

    public void setCmPresType(String cmPresType) {
        this.cmPresType = cmPresType;
    }

    public String getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(String diseaseId) {
        this.diseaseId = diseaseId;
    }

    public String getDiseasesType() {
        return diseasesType;
    }

    public void setDiseasesType(String diseasesType) {
        this.diseasesType = diseasesType;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFrequencyDesc() {
        return frequencyDesc;
    }

    public void setFrequencyDesc(String frequencyDesc) {
        this.frequencyDesc = frequencyDesc;
    }

    public String getFrequencyCode() {
        return frequencyCode;
    }

    public void setFrequencyCode(String frequencyCode) {
        this.frequencyCode = frequencyCode;
    }

    public float getFrequencyRate() {
        return frequencyRate;
    }

    public void setFrequencyRate(float frequencyRate) {
        this.frequencyRate = frequencyRate;
    }

    public String getInterveneDesc() {
        return interveneDesc;
    }

    public void setInterveneDesc(String interveneDesc) {
        this.interveneDesc = interveneDesc;
    }

    public int getIsTaboo() {
        return isTaboo;
    }

    public void setIsTaboo(int isTaboo) {
        this.isTaboo = isTaboo;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getMeasureNum() {
        return measureNum;
    }

    public void setMeasureNum(String measureNum) {
        this.measureNum = measureNum;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getMeasureUnitId() {
        return measureUnitId;
    }

    public void setMeasureUnitId(String measureUnitId) {
        this.measureUnitId = measureUnitId;
    }

    public int getMinBillPackingNum() {
        return minBillPackingNum;
    }

    public void setMinBillPackingNum(int minBillPackingNum) {
        this.minBillPackingNum = minBillPackingNum;
    }

    public String getMinBillPackingUnit() {
        return minBillPackingUnit;
    }

    public void setMinBillPackingUnit(String minBillPackingUnit) {
        this.minBillPackingUnit = minBillPackingUnit;
    }

    public String getMinBillPackingUnitId() {
        return minBillPackingUnitId;
    }

    public void setMinBillPackingUnitId(String minBillPackingUnitId) {
        this.minBillPackingUnitId = minBillPackingUnitId;
    }

    public int getNeedSign() {
        return needSign;
    }

    public void setNeedSign(int needSign) {
        this.needSign = needSign;
    }

    public String getOeorderId() {
        return oeorderId;
    }

    public void setOeorderId(String oeorderId) {
        this.oeorderId = oeorderId;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getPresId() {
        return presId;
    }

    public void setPresId(String presId) {
        this.presId = presId;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public float getSingleDose() {
        return singleDose;
    }

    public void setSingleDose(float singleDose) {
        this.singleDose = singleDose;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getUsageDesc() {
        return usageDesc;
    }

    public void setUsageDesc(String usageDesc) {
        this.usageDesc = usageDesc;
    }

    public String getUsageCode() {
        return usageCode;
    }

    public void setUsageCode(String usageCode) {
        this.usageCode = usageCode;
    }

    public String getWholePackingUnit() {
        return wholePackingUnit;
    }

    public void setWholePackingUnit(String wholePackingUnit) {
        this.wholePackingUnit = wholePackingUnit;
    }

    public String getWholePackingUnitId() {
        return wholePackingUnitId;
    }

    public void setWholePackingUnitId(String wholePackingUnitId) {
        this.wholePackingUnitId = wholePackingUnitId;
    }

    public int getHasInhalationDevice() {
        return hasInhalationDevice;
    }

    public void setHasInhalationDevice(int hasInhalationDevice) {
        this.hasInhalationDevice = hasInhalationDevice;
    }

    public int getHasHighRisk() {
        return hasHighRisk;
    }

    public void setHasHighRisk(int hasHighRisk) {
        this.hasHighRisk = hasHighRisk;
    }

    public List<StoreBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreBean> storeList) {
        this.storeList = storeList;
    }
    /**
     * 门店列表非空且每个门店的状态均为空或 "2" 时返回 true
     */
    public boolean isUnShelve(){
        // A missing or empty store list gives false, so "unshelved" requires at least one store
        // entry.
        if(storeList == null || storeList.isEmpty()){
            return false;
        }
        // Every entry must pass; the first store whose status is neither null nor "2" ends the
        // loop with false.
        for (StoreBean storeBean : storeList) {
            // Each list element must be non-null, since drugStatusOf reads a field of its argument
            // directly.
            String status = StoreBean.drugStatusOf(storeBean);
            // Null is checked first so equals is never called on a null status. Example: statuses
            // ["2", null] give true, while ["2", "1"] give false on the second entry.
            if(status == null || status.equals("2")){
                continue;
            }
            return false;
        }
        // Reached only when the list is non-empty and every status is null or "2".
        return true;
    }

    /**
     * One store's availability for the drug. Its four fields are parceled in a fixed order, and
     * the outer writeTypedList/createTypedArrayList pair relies on that order.
     */
    public static class StoreBean implements Parcelable , Serializable {

        /**
         * Fixed so serialized StoreBean data checks compatibility against this value rather than a
         * computed one.
         */
        public static final long serialVersionUID = -782088195L;

        private String storeCode;
        private String storeName;
        private String drugStatus;
        private int priority;

        public String getDrugStatus() {
            return drugStatus;
        }

        public void setDrugStatus(String drugStatus) {
            this.drugStatus = drugStatus;
        }

        /**
         * Static form of getDrugStatus, used by isUnShelve; a null argument throws
         * NullPointerException.
         */
        public static String drugStatusOf(StoreBean bean){
            return bean.drugStatus;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public StoreBean(){}

        /**
         * Reads storeCode, storeName, drugStatus and then priority, exactly the order
         * writeToParcel writes them in.
         */
        public StoreBean(Parcel in) {
            storeCode = in.readString();
            storeName = in.readString();
            drugStatus = in.readString();
            this.priority = in.readInt();
        }


        /**
         * Used by the outer class's createTypedArrayList to rebuild each list element from the
         * Parcel.
         */
        public static final Creator<StoreBean> CREATOR = new Creator<StoreBean>() {
            @Override
            public StoreBean createFromParcel(Parcel in) {
                return new StoreBean(in);
            }

            @Override
            public StoreBean[] newArray(int size) {
                return new StoreBean[size];
            }
        };

        /**
         * Fills an existing instance using the same four-field order as the Parcel constructor, so
         * the two must change together.
         */
        public void readFromParcel(Parcel in)
        {
            this.storeCode = in.readString();
            this.storeName = in.readString();
            this.drugStatus = in.readString();
            this.priority = in.readInt();
        }


        /**
         * 0 declares that no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order here defines the layout that both readers expect: three strings, then the int
         * priority.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.storeCode);
            dest.writeString(this.storeName);
            dest.writeString(this.drugStatus);
            dest.writeInt(this.priority);


        }
    }
    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }



    /**
     * Leaves every field at its declared default: localDrugAllergy -1, sortCode 99, ints 0 and
     * references null.
     */
    public DrugBean(){}

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no field
     * names, so inserting, removing or reordering a line here without doing the same there shifts
     * every later value into the wrong field.
     */
    public DrugBean(Parcel in) {
        amount = in.readInt();
        arcimId = in.readString();
        diseasesNameOf = in.readString();
        arcimCode = in.readString();
        cmPresDuration = in.readInt();
        cmPresType = in.readString();
        diseaseId = in.readString();
        diseasesType = in.readString();
        drugCode = in.readString();
        drugId = in.readString();
        drugName = in.readString();
        commonName = in.readString();
        productName = in.readString();
        drugSpec = in.readString();
        duration = in.readInt();
        frequencyDesc = in.readString();
        frequencyCode = in.readString();
        frequencyRate = in.readFloat();
        hasAllergy = in.readInt();
        interveneDesc = in.readString();
        interveneId = in.readString();
        isTaboo = in.readInt();
        mainId = in.readString();
        manufacturer = in.readString();
        measureNum = in.readString();
        measureUnit = in.readString();
        measureUnitId = in.readString();
        minBillPackingNum = in.readInt();
        minBillPackingUnit = in.readString();
        minBillPackingUnitId = in.readString();
        needSign = in.readInt();
        oeorderId = in.readString();
        organCode = in.readString();
        presId = in.readString();
        reasonDesc = in.readString();
        reasonCode = in.readString();
        singleDose = in.readFloat();
        storeId = in.readString();
        totalPrice = in.readFloat();
        unitPrice = in.readFloat();
        price = in.readFloat();
        usageDesc = in.readString();
        usageCode = in.readString();
        verifyRemark = in.readString();
        verifySelfRemark = in.readString();
        violationDesc = in.readString();
        wholePackingUnit = in.readString();
        wholePackingUnitId = in.readString();
        hasInhalationDevice = in.readInt();
        inhalationDeviceContent = in.readString();
        hasHighRisk = in.readInt();
        highRiskContent = in.readString();
        // Reads the list written by writeTypedList, building each element through
        // StoreBean.CREATOR; a list written as null comes back as null.
        storeList = in.createTypedArrayList(StoreBean.CREATOR);
        itemCode = in.readString();
        storeCode = in.readString();
        doctorRemark = in.readString();
        detailId = in.readString();
        singleDesc = in.readString();
        antibioticContent = in.readString();
        isAllergy = in.readInt();
        antibioticLevel = in.readInt();
        drugDetailStatus = in.readInt();
        // localDrugAllergy is restored from the Parcel, which overrides its -1 initializer.
        localDrugAllergy = in.readInt();
        frequencyFraction = in.readString();
    }

    /**
     * Android uses this to rebuild DrugBean instances and arrays from a Parcel, delegating to the
     * Parcel constructor.
     */
    public static final Creator<DrugBean> CREATOR = new Creator<DrugBean>() {
        @Override
        public DrugBean createFromParcel(Parcel in) {
            return new DrugBean(in);
        }

        @Override
        public DrugBean[] newArray(int size) {
            return new DrugBean[size];
        }
    };

    /**
     * Overwrites an existing instance with the same read order as the Parcel constructor. Fields
     * outside the Parcel layout keep their current values rather than being reset.
     */
    public void readFromParcel(Parcel in)
    {
        this.amount = in.readInt();
        this.arcimId = in.readString();
        this.diseasesNameOf = in.readString();
        this.arcimCode = in.readString();
        this.cmPresDuration = in.readInt();
        this.cmPresType = in.readString();
        this.diseaseId = in.readString();
        this.diseasesType = in.readString();
        this.drugCode = in.readString();
        this.drugId = in.readString();
        this.drugName = in.readString();
        this.commonName = in.readString();
        this.productName = in.readString();
        this.drugSpec = in.readString();
        this.duration = in.readInt();
        this.frequencyDesc = in.readString();
        this.frequencyCode = in.readString();
        this.frequencyRate = in.readFloat();
        this.hasAllergy = in.readInt();
        this.interveneDesc = in.readString();
        this.interveneId = in.readString();
        this.isTaboo = in.readInt();
        this.mainId = in.readString();
        this.manufacturer = in.readString();
        this.measureNum = in.readString();
        this.measureUnit = in.readString();
        this.measureUnitId = in.readString();
        this.minBillPackingNum = in.readInt();
        this.minBillPackingUnit = in.readString();
        this.minBillPackingUnitId = in.readString();
        this.needSign = in.readInt();
        this.oeorderId = in.readString();
        this.organCode = in.readString();
        this.presId = in.readString();
        this.reasonDesc = in.readString();
        this.reasonCode = in.readString();
        this.singleDose = in.readFloat();
        this.storeId = in.readString();
        this.totalPrice = in.readFloat();
        this.unitPrice = in.readFloat();
        this.price = in.readFloat();
        this.usageDesc = in.readString();
        this.usageCode = in.readString();
        this.verifyRemark = in.readString();
        this.verifySelfRemark = in.readString();
        this.violationDesc = in.readString();
        this.wholePackingUnit = in.readString();
        this.wholePackingUnitId = in.readString();
        this.hasInhalationDevice = in.readInt();
        this.inhalationDeviceContent = in.readString();
        this.hasHighRisk = in.readInt();
        this.highRiskContent = in.readString();
        this.storeList = in.createTypedArrayList(StoreBean.CREATOR);
        this.itemCode = in.readString();
        this.storeCode = in.readString();
        this.doctorRemark = in.readString();
        this.detailId = in.readString();
        this.singleDesc = in.readString();
        this.antibioticContent = in.readString();
        this.isAllergy = in.readInt();
        this.antibioticLevel = in.readInt();
        this.drugDetailStatus = in.readInt();
        this.localDrugAllergy = in.readInt();
        this.frequencyFraction = in.readString();
    }


    /**
     * 0 declares that no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the Parcel layout both readers depend on. sortCode, approveRecordList, ScreenResults
     * and slCode are not written, so only the remaining fields survive a Parcel round trip. Java
     * serialization, by contrast, goes through the Serializable path and not through this method.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeString(this.arcimId);
        dest.writeString(this.diseasesNameOf);
        dest.writeString(this.arcimCode);
        dest.writeInt(this.cmPresDuration);
        dest.writeString(this.cmPresType);
        dest.writeString(this.diseaseId);
        dest.writeString(this.diseasesType);
        dest.writeString(this.drugCode);
        dest.writeString(this.drugId);
        dest.writeString(this.drugName);
        dest.writeString(this.commonName);
        dest.writeString(this.productName);
        dest.writeString(this.drugSpec);
        dest.writeInt(this.duration);
        dest.writeString(this.frequencyDesc);
        dest.writeString(this.frequencyCode);
        dest.writeFloat(this.frequencyRate);
        // Writes the raw field, not getHasAllergy's result, so a stale hasAllergy travels as-is
        // and is only adjusted when the receiver calls the getter.
        dest.writeInt(this.hasAllergy);
        dest.writeString(this.interveneDesc);
        dest.writeString(this.interveneId);
        dest.writeInt(this.isTaboo);
        dest.writeString(this.mainId);
        dest.writeString(this.manufacturer);
        dest.writeString(this.measureNum);
        dest.writeString(this.measureUnit);
        dest.writeString(this.measureUnitId);
        dest.writeInt(this.minBillPackingNum);
        dest.writeString(this.minBillPackingUnit);
        dest.writeString(this.minBillPackingUnitId);
        dest.writeInt(this.needSign);
        dest.writeString(this.oeorderId);
        dest.writeString(this.organCode);
        dest.writeString(this.presId);
        dest.writeString(this.reasonDesc);
        dest.writeString(this.reasonCode);
        dest.writeFloat(this.singleDose);
        dest.writeString(this.storeId);
        dest.writeFloat(this.totalPrice);
        dest.writeFloat(this.unitPrice);
        dest.writeFloat(this.price);
        dest.writeString(this.usageDesc);
        dest.writeString(this.usageCode);
        dest.writeString(this.verifyRemark);
        dest.writeString(this.verifySelfRemark);
        dest.writeString(this.violationDesc);
        dest.writeString(this.wholePackingUnit);
        dest.writeString(this.wholePackingUnitId);
        dest.writeInt(this.hasInhalationDevice);
        dest.writeString(this.inhalationDeviceContent);
        dest.writeInt(this.hasHighRisk);
        dest.writeString(this.highRiskContent);
        // Writes the list size, or a null marker, followed by each StoreBean through its own
        // writeToParcel.
        dest.writeTypedList(this.storeList);
        dest.writeString(this.itemCode);
        dest.writeString(this.storeCode);
        dest.writeString(this.doctorRemark);
        dest.writeString(this.detailId);
        dest.writeString(this.singleDesc);
        dest.writeString(this.antibioticContent);
        dest.writeInt(this.isAllergy);
        dest.writeInt(this.antibioticLevel);
        dest.writeInt(this.drugDetailStatus);
        // Written after drugDetailStatus and before frequencyFraction; the two readers follow the
        // same order.
        dest.writeInt(this.localDrugAllergy);
        dest.writeString(this.frequencyFraction);

    }

    public int getDrugDetailStatus() {
        return drugDetailStatus;
    }

    public void setDrugDetailStatus(int drugDetailStatus) {
        this.drugDetailStatus = drugDetailStatus;
    }

    /**
     * Returns -1 until something sets it, because of the field initializer.
     */
    public int getLocalDrugAllergy() {
        return localDrugAllergy;
    }

    public void setLocalDrugAllergy(int localDrugAllergy) {
        this.localDrugAllergy = localDrugAllergy;
    }

    public List<Object> getApproveRecordList() {
        return approveRecordList;
    }

    public void setApproveRecordList(List<Object> approveRecordList) {
        this.approveRecordList = approveRecordList;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller affect this bean.
     */
    public List<ScreenResultsBean> getScreenResults() {
        return ScreenResults;
    }

    public void setScreenResults(List<ScreenResultsBean> screenResults) {
        ScreenResults = screenResults;
    }

    public String getSlCode() {
        return slCode;
    }

    public void setSlCode(String slCode) {
        this.slCode = slCode;
    }

    /**
     * Object.clone copies field values, so the clone shares the same storeList, approveRecordList
     * and ScreenResults list objects with the original. Editing a StoreBean through either bean is
     * therefore seen by both.
     */
    @NonNull
    @Override
    public DrugBean clone() throws CloneNotSupportedException {
        // The cast holds because Object.clone returns an instance of the runtime class.
        return (DrugBean) super.clone();
    }

    /**
     * Consistent with equals because both use only drugCode. Example: a null drugCode hashes to 31
     * (31 * 1 + 0), and beans with the same code hash alike whatever their doses or prices.
     */
    @Override
    public int hashCode() {
        return Objects.hash(drugCode);
    }

    /**
     * Two beans count as equal when their drugCode values match, even if every other field
     * differs. As a result, a HashSet or a List.contains check treats them as one drug.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact-class test means an instance of a subclass is never equal to a plain DrugBean,
        // even with the same drugCode.
        if (obj == null || getClass() != obj.getClass()) return false;
        DrugBean drugBean = (DrugBean) obj;
        // Objects.equals treats two null codes as equal, so beans that both lack a drugCode also
        // compare equal.
        return Objects.equals(drugCode, drugBean.drugCode);
    }
}
