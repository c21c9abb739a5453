package adcnumberformatter;
public class AdcNumberFormatter {}
