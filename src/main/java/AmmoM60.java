/**
 * Configures M60 ammo: count, capacity and maximum all 100; OnCreate only calls the Ammo version.
 */
public class AmmoM60 extends Ammo
{

  AmmoM60()
  {
    MeshName = "Data/Meshes/Weapons/mag_m60.3da";
    eAmmoType = EAmmoType._AmmoM60;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 100;
    nCapacity = 100;
    nMaxAmmo = 100;
  }

  public void OnCreate()
  {
    super.OnCreate();
  }
}
