/**
 * Configures AK47 ammo: count and capacity 30, maximum 500; OnCreate simply defers to Ammo.
 */
public class AmmoAK47 extends Ammo
{

  AmmoAK47()
  {
    MeshName = "Data/Meshes/Weapons/mag_ak47.3da";
    eAmmoType = EAmmoType._AmmoAK47;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 30;
    nCapacity = 30;
    nMaxAmmo = 500;
  }

  public void OnCreate()
  {
    super.OnCreate();
  }
}
